/*
 * Fills the detail labels once, when the view loads, from the row whose id
 * WorkoutsController.idExercice holds at that moment; later changes to that id do not refresh this
 * view.
 */
package controllers;

import entities.Exercices;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;

import services.ServiceExercices;

/**
 * Controller for the ChosenEx view: shows the exercise whose id is WorkoutsController.idExercice.
 */
public class ChosenExController implements Initializable {

    @FXML
    private Label nameLabel;
    @FXML
    private Label durationLabel;
    @FXML
    private Label levelLabel;
    @FXML
    private Label labelLabel;
    @FXML
    private Label priceLabel;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        // The id must name an existing row, because displayById returns null otherwise and the
        // next line then throws a NullPointerException.
        Exercices ex = ServiceExercices.getServiceExercices().displayById(WorkoutsController.idExercice);
        nameLabel.setText(ex.getName());
        durationLabel.setText(ex.getDuration() + "sec");
        levelLabel.setText(ex.getLevel());
        labelLabel.setText(ex.getLabel());
        priceLabel.setText(ex.getPrice() + "TD");
    }
}
