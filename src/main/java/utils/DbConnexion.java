/*
 * Opens one JDBC connection to the local MySQL workouts database on first use and hands that same
 * connection to every caller.
 */
package utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Single shared connection to the workouts database of this machine (see schema.sql).
 */
public class DbConnexion {

    private static final String URL = "jdbc:mysql://localhost:3306/workouts";
    private static final String USER = "root";
    private static final String PASSWORD = "";

    private static DbConnexion instance;
    private Connection connection;

    private DbConnexion() {
        try {
            connection = DriverManager.getConnection(URL, USER, PASSWORD);
        } catch (SQLException e) {
            // A failed connect only prints the message and leaves connection null, so later calls
            // to getConnection return null.
            System.out.println(e.getMessage());
        }
    }

    public static DbConnexion getInstance() {
        if (instance == null) {
            instance = new DbConnexion();
        }
        return instance;
    }

    public Connection getConnection() {
        return connection;
    }
}
