/*
 * Drives the workouts window end to end with TestFX: start wipes the exercices table, inserts four
 * known rows and opens the program through Main, so each test begins on the same grid. The card
 * helper joins five detail labels and the card style into one string for the assertions.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import entities.Exercices;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

import javax.imageio.ImageIO;

import org.controlsfx.control.Rating;
import org.junit.Test;
import org.testfx.framework.junit.ApplicationTest;

import services.ServiceExercices;

import upgradi.Main;

import utils.DbConnexion;

/**
 * Starts the program through Main on rows it inserts, after emptying the exercices table.
 */
public class WorkoutsControllerTest extends ApplicationTest {

    private final ServiceExercices se = ServiceExercices.getServiceExercices();
    private Stage stage;
    private List<Exercices> rows;

    @Override
    public void start(Stage stage) throws Exception {
        // Emptying the table before Main loads the view makes the grid show exactly these four
        // rows.
        DbConnexion.getInstance().getConnection().createStatement().executeUpdate("DELETE FROM exercices");
        File png = File.createTempFile("squat", ".png");
        // A real 4 by 3 PNG lets the Squat picture be told apart by its width; the other rows name
        // a file that does not exist.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        // Squat is the card shown first, so its price of 0 is expected to show as FREE and its
        // rate of 3.5 as the starting rating.
        insert("Squat", 30, 0, "Beginner", png.getPath(), 3.5);
        insert("Push-up", 45, 12.5f, "Intermediate", "missing.png", 0);
        insert("Deadlift", 60, 20, "professional", "missing.png", 1);
        insert("Plank", 90, 5, "Expert", "missing.png", 2);
        // Read back to learn the keys the rows were given; the test takes them to be in insertion
        // order.
        rows = se.displayAll();
        this.stage = stage;
        new Main().start(stage);
    }

    private void insert(String name, int duration, float price, String level, String image, double rate) {
        Exercices e = new Exercices(name, duration, level, name + " label", price);
        e.setImage(image);
        e.setRate(rate);
        se.insert(e);
    }

    private String text(String id) {
        return lookup(id).queryLabeled().getText();
    }

    private String card() {
        return text("#ExNameLabel") + " " + text("#ExPriceLabel") + " " + text("#ExDurationLabel") + " "
                + text("#ExReqLabel") + " " + text("#ExLevelLabel") + " " + lookup("#chosenExCard").query().getStyle();
    }

    @Test
    public void showsCardsThenClickRateAndAccess() {
        assertTrue(card(), card().startsWith("Squat FREE 30sec Squat label Beginner -fx-background-color: #3cd070;"));
        assertEquals(3.5, lookup("#rating").queryAs(Rating.class).getRating(), 0);
        Image squat = lookup("#ExImg").queryAs(ImageView.class).getImage();
        assertEquals(4, squat.getWidth(), 0);

        List<Node> cards = lookup("#grid").queryAs(GridPane.class).getChildren();
        assertEquals(4, cards.size());
        // Card 0 sits at row 1 column 0, card 2 at row 1 column 2 and card 3 at row 2 column 0:
        // three cards a row, starting from row 1.
        assertEquals("1 0 1 2 2 0", GridPane.getRowIndex(cards.get(0)) + " " + GridPane.getColumnIndex(cards.get(0)) + " "
                + GridPane.getRowIndex(cards.get(2)) + " " + GridPane.getColumnIndex(cards.get(2)) + " "
                + GridPane.getRowIndex(cards.get(3)) + " " + GridPane.getColumnIndex(cards.get(3)));

        clickOn("Push-up");
        assertTrue(card(), card().startsWith("Push-up 12.5TD 45sec Push-up label Intermediate -fx-background-color: #FFA500;"));
        assertEquals(rows.get(1).getEx_id(), WorkoutsController.idExercice);
        // Push-up names a missing file, so the Squat picture stays in place.
        assertSame(squat, lookup("#ExImg").queryAs(ImageView.class).getImage());

        Rating rating = lookup("#rating").queryAs(Rating.class);
        clickOn(rating);
        assertTrue(rating.getRating() > 0);
        // A click on the rating control stores the new rate on the chosen row only, and Squat
        // keeps 3.5.
        assertEquals(rating.getRating(), se.displayById(rows.get(1).getEx_id()).getRate(), 1e-6);
        assertEquals(3.5, se.displayById(rows.get(0).getEx_id()).getRate(), 0);

        clickOn("Access");
        // Access opens the detail view, which reads the id stored by the click on Push-up.
        assertEquals("Push-up 45sec 12.5TD", text("#nameLabel") + " " + text("#durationLabel") + " " + text("#priceLabel"));
    }

    @Test
    public void levelIgnoresCaseAndAnOtherLevelLeavesTheCard() {
        clickOn("Deadlift");
        // Level text is matched without regard to case, so professional in lower case still gets a
        // level style.
        assertTrue(card(), card().contains("20.0TD 60sec Deadlift label professional -fx-background-color: #dc143c;"));
        clickOn("Plank");
        // Expert matches no level style, so the level label and the card style keep the Deadlift
        // values while the other texts change to Plank.
        assertTrue(card(), card().contains("5.0TD 90sec Plank label professional -fx-background-color: #dc143c;"));
    }

    @Test
    public void sideMenuReplacesTheScene() {
        Scene workouts = stage.getScene();
        String[][] menu = {{"Packs", "Packs"}, {"Diets", "Diets"}, {"Events", "Events"}, {"Weight", "Weight"},
            {"Cardio", "Cardio"}, {"Flex", "Flexibility"}};
        for (String[] item : menu) {
            // Each menu item replaces the scene, so the workouts scene is put back on the JavaFX
            // thread before every click.
            interact(() -> stage.setScene(workouts));
            clickOn(item[0]);
            // Each target scene's root is a StackPane whose first Label holds the title; Flex
            // leads to Flexibility.
            assertEquals(item[1], ((Label) ((StackPane) stage.getScene().getRoot()).getChildren().get(0)).getText());
        }
        interact(() -> stage.setScene(workouts));
        clickOn("All exercises");
        // All exercises loads a new scene instead of reusing the one it was clicked from.
        assertNotSame(workouts, stage.getScene());
        assertEquals(4, lookup("#grid").queryAs(GridPane.class).getChildren().size());
    }

    @Test
    public void setTextsFillsTheDetailLabels() {
        FXMLLoader loader = new FXMLLoader(getClass().getResource("/views/Workouts.fxml"));
        interact(() -> {
            try {
                stage.setScene(new Scene(loader.load()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            ((WorkoutsController) loader.getController()).setTexts("Row", 20, "Level", "Label", 0);
        });
        assertTrue(card(), card().startsWith("Row 0.0TD 20sec Label Level "));
    }
}
