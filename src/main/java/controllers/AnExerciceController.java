package controllers;

import entities.Exercices;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;

import upgradi.MyListener;

/**
 * Controller for one exercise card of the workouts grid. A click on the card hands its exercise to
 * the listener.
 */
public class AnExerciceController {

    @FXML
    private Label nameLabel;
    @FXML
    private Label priceLabel;

    private Exercices ex;
    private MyListener myListener;

    /**
     * setData must run before any click, because click uses ex and myListener. The price gets a
     * "TD" suffix, so 12.5 shows as "12.5TD".
     */
    public void setData(Exercices ex, MyListener myListener) {
        this.ex = ex;
        this.myListener = myListener;
        nameLabel.setText(ex.getName());
        priceLabel.setText(ex.getPrice() + "TD");
    }

    @FXML
    private void click(MouseEvent event) {
        myListener.onClickListener(ex);
    }
}
