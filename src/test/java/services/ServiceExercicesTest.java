/*
 * Runs one full round of the service against the real database, with the table emptied before each
 * test so that counts and row positions are exact.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import entities.Exercices;

import java.sql.SQLException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import utils.DbConnexion;

/**
 * Runs on the workouts database of schema.sql, whose exercices table it empties.
 */
public class ServiceExercicesTest {

    private final ServiceExercices se = ServiceExercices.getServiceExercices();

    @Before
    public void emptyTable() throws SQLException {
        DbConnexion.getInstance().getConnection().createStatement().executeUpdate("DELETE FROM exercices");
    }

    @Test
    public void insertReadUpdateRateAndDelete() {
        se.insert(new Exercices("Squat", 30, "Beginner", "legs", 0));
        Exercices pushUp = new Exercices("Push-up", 45, "Intermediate", "arms", 12.5f);
        pushUp.setImage("push.png");
        se.insert(pushUp);

        List<Exercices> all = se.displayAll();
        // Rows are expected back in insertion order, so index 0 is Squat and index 1 Push-up.
        assertEquals(2, all.size());
        assertEquals("Squat", all.get(0).getName());
        assertEquals(all.size(), se.getExList().size());
        Exercices read = se.displayById(all.get(1).getEx_id());
        assertEquals("Push-up arms push.png Intermediate 45 12.5", read.getName() + " " + read.getLabel() + " "
                + read.getImage() + " " + read.getLevel() + " " + read.getDuration() + " " + read.getPrice());

        read.setName("Pull-up");
        assertTrue(se.update(read));
        assertEquals("Pull-up", se.displayById(read.getEx_id()).getName());
        Exercices missing = new Exercices();
        // Push-up is the later insert, so one past its key should name no row, and update returns
        // false.
        missing.setEx_id(read.getEx_id() + 1);
        assertFalse(se.update(missing));

        Exercices rated = new Exercices();
        rated.setEx_id(all.get(0).getEx_id());
        rated.setRate(3.5);
        se.updateExRate(rated);
        assertEquals(3.5, se.displayById(rated.getEx_id()).getRate(), 0);
        // A row that was never rated reads back a rate of 0, since the constructor leaves rate at
        // 0.
        assertEquals(0, se.displayById(read.getEx_id()).getRate(), 0);

        se.delete(read);
        // After delete, displayById returns null and one row is left.
        assertNull(se.displayById(read.getEx_id()));
        assertEquals(1, se.displayAll().size());
    }
}
