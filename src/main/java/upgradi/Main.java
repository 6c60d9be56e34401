/*
 * Launches the JavaFX program and shows a window whose scene is loaded from /views/Workouts.fxml
 * on the classpath.
 */
package upgradi;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.stage.Stage;

/**
 * Starts the program on the workouts view.
 */
public class Main extends Application {

    @Override
    public void start(Stage stage) throws Exception {
        stage.setScene(new Scene(FXMLLoader.load(getClass().getResource("/views/Workouts.fxml"))));
        stage.show();
    }

    public static void main(String[] args) {
        // launch creates this Application and calls start on the JavaFX thread.
        launch(args);
    }
}
