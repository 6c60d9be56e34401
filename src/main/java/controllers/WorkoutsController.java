/*
 * Builds the workouts screen. On load it reads every row of the exercices table into a list, shows
 * the first one in the detail card, and lays out one AnExercice.fxml tile per row in a
 * three-column grid. Tiles call back through a MyListener, which passes the clicked exercise to
 * setChosenEx, so the detail card, the rating control and the static idExercice all follow the
 * last selection. The rating handler writes the chosen exercise's rate back through
 * ServiceExercices, and the other mouse handlers swap the window's scene to other FXML views.
 */
package controllers;

import entities.Exercices;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.fxml.Initializable;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;
import javafx.stage.Stage;

import org.controlsfx.control.Rating;

import services.ServiceExercices;

import upgradi.MyAccessListener;
import upgradi.MyListener;

import utils.DbConnexion;

public class WorkoutsController implements Initializable {
    
   
    private TextField tf_search;
    @FXML
    private VBox chosenExCard;
    @FXML
    private Label ExNameLabel;
    @FXML
    private Label ExPriceLabel;
    @FXML
    private ImageView ExImg;
    @FXML
    private Label ExLevelLabel;
    @FXML
    private Label ExReqLabel;
    @FXML
    private ScrollPane scroll;
    @FXML
    private GridPane grid;
    
    
  private MyAccessListener myAccessListener;
        

        /**
         * The exercise now shown in the detail card; setChosenEx sets it and rateEx reads its id.
         */
        private Exercices ex ;
        /**
         * Holds every exercise loaded by initialize; searchEx appends its matching rows to this
         * same list.
         */
        private List<Exercices> exercices = new ArrayList<>();
        private Image image; 
        private ImageView imgvw ; 
        private MyListener myListener;
        @FXML
        private Label ExDurationLabel;
        @FXML
        private Button AccessBtn;
        @FXML
        private Button toCartBtn;
        @FXML
        private HBox Pbox;
        @FXML
        private HBox Dbox;
        @FXML
        private AnchorPane scene1;
        @FXML
        private Rating rating;
        @FXML
        private Text iconUserDef;

    /**
     * Maps each row of exercices to a new Exercices object. On SQLException the message is printed
     * and the rows read so far are returned, so callers get an empty or partial list instead of an
     * exception. The ResultSet closes with its Statement at the end of the try block.
     */
    private List<Exercices> getData() {
        List<Exercices> cat = new ArrayList<>();
        
         String query = "SELECT * FROM exercices";
         try (Statement st = DbConnexion.getInstance().getConnection().createStatement()) {
            ResultSet rs = st.executeQuery(query);

            while (rs.next()) {
              Exercices E = new Exercices();
              E.setEx_id(rs.getInt("ex_id"));
              E.setPkg_id(rs.getInt("pkg_id"));
              E.setCat_id(rs.getInt("cat_id"));
              E.setName(rs.getString("name"));
              E.setDuration(rs.getInt("duration"));
              E.setPrice(rs.getFloat("price"));
              E.setLabel(rs.getString("label"));
              E.setImage(rs.getString("image"));
              E.setRate(rs.getFloat("rate"));
              E.setLevel(rs.getString("level"));
              cat.add(E); 
            }

        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }
        return cat;
    }
  
    /**
     * Fills the detail card from one exercise and stores its id in the static idExercice, which
     * click later prints.
     */
    private void setChosenEx(Exercices ex , MyAccessListener myAccessListener) {
        this.ex = ex ; 
        idExercice = ex.getEx_id();
        System.out.println("==================> hetha ili yjik toul" +idExercice);
        System.out.println("test" + this.ex);
        this.myAccessListener=myAccessListener;
        ExNameLabel.setText(ex.getName());
        
        // A price of 0 shows FREE; any other price is followed by TD, so 12.5 shows as 12.5TD.
        if(ex.getPrice() == 0 ){
            ExPriceLabel.setText("FREE");
        }else {
            ExPriceLabel.setText(ex.getPrice() +"TD"); 
        }
        ExDurationLabel.setText(ex.getDuration() + "sec");
        ExReqLabel.setText(ex.getLabel());
        
        // Partial rating lets a stored rate such as 3.5 fill half a star.
        rating.setPartialRating(true);
        rating.setRating(ex.getRate());
        
        // The level is compared without regard to case, and each of the three known levels gets
        // its own card colour. Any other level leaves the label text and card style from the
        // previous selection.
        if( ex.getLevel().equalsIgnoreCase("Beginner")){
          ExLevelLabel.setText(ex.getLevel());
          chosenExCard.setStyle("-fx-background-color: #3cd070;"
                                                        +   "    -fx-background-radius: 30;");

        }else if(ex.getLevel().equalsIgnoreCase("Intermediate")){
           ExLevelLabel.setText(ex.getLevel());
          chosenExCard.setStyle("-fx-background-color: #FFA500;"
                                                        +   "    -fx-background-radius: 30;");
        }else if(ex.getLevel().equalsIgnoreCase("Professional")){
        ExLevelLabel.setText(ex.getLevel());  
        chosenExCard.setStyle("-fx-background-color: #dc143c;"
                                                        +   "    -fx-background-radius: 30;");
        }
        
       
        // getImage is read as a file-system path; if the file cannot be opened, the error is
        // logged and the previous image stays.
        try (FileInputStream in = new FileInputStream(ex.getImage())) {
           Image image = new Image(in);
           
         ExImg.setImage(image);
         ExImg.setPreserveRatio(true);

      } catch (IOException ex1) {
          Logger.getLogger(WorkoutsController.class.getName()).log(Level.SEVERE, null, ex1);
      }
    } 
   
    /**
     * Runs after FXML injection, so the labels, rating and grid used below are already set.
     */
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        
        exercices.addAll(getData());
        
        // The first exercise is shown and the tile listener is created only when at least one row
        // was loaded; with none, the loop below adds nothing.
        if (exercices.size()>0){
        setChosenEx(exercices.get(0), myAccessListener);
        myListener= new MyListener() {
            @Override
            public void onClickListener(Exercices ex) {
                setChosenEx(ex,myAccessListener);
            }

        };
     
        }
        
        
        // Tiles fill each row left to right, three per row, starting at row 1. Indices 0, 1 and 2
        // go to (0,1), (1,1) and (2,1); at index 3 the column resets to 0 and the tile goes to
        // (0,2).
        int column=0;
        int row=1;
        try {
            for (int i=0;i<exercices.size();i++) {
                // Each tile needs a fresh loader, because each load creates its own node and
                // controller.
                FXMLLoader fxmlLoader = new FXMLLoader();
                fxmlLoader.setLocation(getClass().getResource("/views/AnExercice.fxml"));
                AnchorPane anchorPane = fxmlLoader.load();
                
                AnExerciceController itemController = fxmlLoader.getController();
                // Gives the tile its exercise and the shared listener, so clicking the tile
                // updates this card.
                itemController.setData(exercices.get(i),myListener);
                
                if (column ==3) {
                    column=0;
                    row++;
                    
                } 
                grid.add(anchorPane,column++ , row);
                // Grid width and height follow the computed size of its tiles, capped at the
                // preferred size.
                grid.setMinWidth(Region.USE_COMPUTED_SIZE);
                grid.setPrefWidth(Region.USE_COMPUTED_SIZE);
                grid.setMaxWidth(Region.USE_PREF_SIZE);
                
                grid.setMinHeight(Region.USE_COMPUTED_SIZE);
                grid.setPrefHeight(Region.USE_COMPUTED_SIZE);
                grid.setMaxHeight(Region.USE_PREF_SIZE);
                
                GridPane.setMargin(anchorPane, new Insets(10));
                
            }
        } catch (IOException e) {
            // An IOException from any tile ends the loop and keeps the tiles already added.
            e.printStackTrace();
        }
        
    }

    /**
     * Finds exercises whose name exactly equals the search text and appends them to exercices. Id,
     * package and category columns are not read, so those fields keep their defaults.
     */
    private void searchEx(ActionEvent event) {
         try {
            String query = "SELECT * FROM exercices WHERE name = ?";
            
            PreparedStatement st = DbConnexion.getInstance().getConnection().prepareStatement(query);
            st.setString(1, tf_search.getText());
            ResultSet rs = st.executeQuery();

            while (rs.next()) {
              Exercices E = new Exercices();
              E.setName(rs.getString("name"));
              E.setDuration(rs.getInt("duration"));
              E.setPrice(rs.getFloat("price"));
              E.setLabel(rs.getString("label"));
              E.setImage(rs.getString("image"));
              E.setRate(rs.getFloat("rate"));
              E.setLevel(rs.getString("level"));
              exercices.add(E); 
            }

        } catch (SQLException e) {
            System.out.println(e.getMessage());
        }
        
    }

    @FXML
    private void add2Cart(ActionEvent event) {
    }

   
    
    
     /**
      * Loads Packs.fxml into a new scene and puts it on the window that owns the clicked node; the
      * navigation handlers below follow the same pattern with their own views.
      */
     @FXML
    private void go2Packs(MouseEvent event) throws IOException {
        Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/Packs.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);

        Stage stage = (Stage) ((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show();
    }

    @FXML
    private void go2Diets(MouseEvent event) throws IOException {
        Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/Diets.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);

        Stage stage = (Stage) ((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show();
    }

    /**
     * Sends only the id of the exercise in the card and the control's current rating, so
     * updateExRate gets an object whose other fields are unset. It relies on ex having been set by
     * setChosenEx.
     */
    @FXML
    private void rateEx(MouseEvent event) {
        
        ServiceExercices se = new ServiceExercices();
        Exercices E = new Exercices();
        E.setRate(rating.getRating());
        E.setEx_id(ex.getEx_id());
        se.updateExRate(E);
        
    }
    
    /**
     * Builds an Exercices from the card's label texts and then queries the shared ServiceExercices
     * instance for its list.
     */
    private void createExercice (ActionEvent event)
    {
       
      Exercices e1 = new Exercices(ExNameLabel.getText(),Integer.parseInt(ExDurationLabel.getText()), ExLevelLabel.getText(),
       ExReqLabel.getText(),Float.parseFloat(ExPriceLabel.getText()));
      
      ServiceExercices es = ServiceExercices.getServiceExercices();
      es.getExList();
      
    }
    /**
     * Sets the card labels directly, using the same sec and TD suffixes as setChosenEx but with no
     * FREE case for a zero price.
     */
    public void setTexts(String name , int duration , String level , String label , float price ) {
        ExNameLabel.setText(name);
        ExDurationLabel.setText(duration +"sec");
        ExLevelLabel.setText(level);
        ExReqLabel.setText(label);
        ExPriceLabel.setText(price +"TD");
    }

    @FXML
    private void click(MouseEvent event) throws IOException {
        // Prints the id last stored by setChosenEx, then shows ChosenEx.fxml in the same window.
        System.out.println("=========================> mtaa click acce" + idExercice);

        Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/ChosenEx.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);

        Stage stage = (Stage) ((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show();
    }
    /////////////////////////////////////////////////Navigation All The Way Down(Action)///////////////////////////////////////// 
    
    @FXML
    private HBox dashbord;
    @FXML
    private HBox eventsInEventView;
    @FXML
    private HBox AllExercices;
    @FXML
    private HBox weight;
    @FXML
    private HBox cardio;
    @FXML
    private HBox flex;

    @FXML
    private void showDashbord(MouseEvent event) {
    }

    @FXML
    private void eventsView(MouseEvent event) throws IOException {
        Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/frontEventView.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);

        Stage stage = (Stage) ((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show();
    }

    @FXML
    private void deconnecter(MouseEvent event) {
    }

    /**
     * Loading Workouts.fxml again creates a new controller, which queries the table again in its
     * initialize.
     */
    @FXML
    private void exercices(MouseEvent event) throws IOException {
        Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/Workouts.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);

        Stage stage = (Stage) ((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show();
    }

    @FXML
    private void weight(MouseEvent event) throws IOException {
        Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/WTrain.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);

        Stage stage = (Stage) ((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show();

    }

    @FXML
    private void cardio(MouseEvent event) throws IOException {
        Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/CTrain.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);

        Stage stage = (Stage) ((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show();
        
    }

    @FXML
    private void flex(MouseEvent event) throws IOException {
        Parent cat_section_parent = FXMLLoader.load(getClass().getResource("/views/FTrain.fxml"));
        Scene cat_section_scene = new Scene(cat_section_parent);

        Stage stage = (Stage) ((Node) event.getSource()).getScene().getWindow();
        stage.setScene(cat_section_scene);
        stage.show(); 
    }
    /**
     * Because the field is static, the last chosen id is shared by all instances of this
     * controller and can be read from other classes.
     */
    public static int idExercice ;
}
