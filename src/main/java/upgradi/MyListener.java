package upgradi;

import entities.Exercices;

/**
 * Told which exercise card was clicked.
 */
public interface MyListener {
    /**
     * Called with the clicked card's exercise by AnExerciceController.click.
     */
    public void onClickListener(Exercices ex);
}
