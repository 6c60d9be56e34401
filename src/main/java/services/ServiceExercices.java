/*
 * Maps Exercices objects to rows of the exercices table over the one connection DbConnexion
 * shares, through a single instance got from getServiceExercices. Writes go through setValues,
 * which binds nine columns in a fixed order, and reads go through read, which rebuilds an object
 * column by column. No method lets a SQLException out: each prints it and falls back to an empty
 * or partial list, null, false or nothing.
 */
package services;

import dao.Idao;
import entities.Exercices;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import utils.DbConnexion;

/**
 * Reads and writes the exercices table. On a SQLException it prints the message.
 */
public class ServiceExercices implements Idao<Exercices> {

    /**
     * Created on the first call of getServiceExercices and returned again on every later call.
     */
    private static ServiceExercices serviceExercices;

    public static ServiceExercices getServiceExercices() {
        if (serviceExercices == null) {
            serviceExercices = new ServiceExercices();
        }
        return serviceExercices;
    }

    @Override
    public void insert(Exercices e) {
        // ex_id is left out of the column list, so whatever ex_id the object holds is ignored
        // here.
        String query = "INSERT INTO exercices (pkg_id, cat_id, name, duration, price, label, image, rate, level) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        try (PreparedStatement st = DbConnexion.getInstance().getConnection().prepareStatement(query)) {
            setValues(st, e);
            st.executeUpdate();
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
    }

    @Override
    public void delete(Exercices e) {
        try (PreparedStatement st = DbConnexion.getInstance().getConnection().prepareStatement("DELETE FROM exercices WHERE ex_id = ?")) {
            st.setInt(1, e.getEx_id());
            st.executeUpdate();
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
    }

    @Override
    public List<Exercices> displayAll() {
        List<Exercices> list = new ArrayList<>();
        try (Statement st = DbConnexion.getInstance().getConnection().createStatement()) {
            // Closing the statement at the end of the try also closes this result set. On an error
            // partway through, the rows read so far are still returned.
            ResultSet rs = st.executeQuery("SELECT * FROM exercices");
            while (rs.next()) {
                list.add(read(rs));
            }
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
        return list;
    }

    /**
     * Returns null when no row has this id.
     */
    @Override
    public Exercices displayById(int id) {
        try (PreparedStatement st = DbConnexion.getInstance().getConnection().prepareStatement("SELECT * FROM exercices WHERE ex_id = ?")) {
            st.setInt(1, id);
            ResultSet rs = st.executeQuery();
            // Only the first matching row is read; null also comes back when the query fails.
            if (rs.next()) {
                return read(rs);
            }
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
        return null;
    }

    /**
     * Writes every column of the row with the exercise's ex_id; true when a row changed.
     */
    @Override
    public boolean update(Exercices e) {
        String query = "UPDATE exercices SET pkg_id = ?, cat_id = ?, name = ?, duration = ?, price = ?, label = ?, "
                + "image = ?, rate = ?, level = ? WHERE ex_id = ?";
        try (PreparedStatement st = DbConnexion.getInstance().getConnection().prepareStatement(query)) {
            setValues(st, e);
            // Parameters 1 to 9 come from setValues in the SET order, so the key goes in tenth.
            st.setInt(10, e.getEx_id());
            // The count of changed rows is 0 when no row has this ex_id, which gives false.
            return st.executeUpdate() > 0;
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
        return false;
    }

    /**
     * Writes only the rate column and leaves the other columns as they are; the caller is not told
     * whether a row matched.
     */
    public void updateExRate(Exercices e) {
        try (PreparedStatement st = DbConnexion.getInstance().getConnection().prepareStatement("UPDATE exercices SET rate = ? WHERE ex_id = ?")) {
            st.setDouble(1, e.getRate());
            st.setInt(2, e.getEx_id());
            st.executeUpdate();
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
    }

    public List<Exercices> getExList() {
        return displayAll();
    }

    /**
     * Indexes 1 to 9 must match the column order of both the INSERT and the UPDATE queries.
     */
    private void setValues(PreparedStatement st, Exercices e) throws SQLException {
        st.setInt(1, e.getPkg_id());
        st.setInt(2, e.getCat_id());
        st.setString(3, e.getName());
        st.setInt(4, e.getDuration());
        st.setFloat(5, e.getPrice());
        st.setString(6, e.getLabel());
        st.setString(7, e.getImage());
        st.setDouble(8, e.getRate());
        st.setString(9, e.getLevel());
    }

    /**
     * Columns are read by name, so the column order of SELECT * does not matter.
     */
    private Exercices read(ResultSet rs) throws SQLException {
        Exercices e = new Exercices();
        e.setEx_id(rs.getInt("ex_id"));
        e.setPkg_id(rs.getInt("pkg_id"));
        e.setCat_id(rs.getInt("cat_id"));
        e.setName(rs.getString("name"));
        e.setDuration(rs.getInt("duration"));
        e.setPrice(rs.getFloat("price"));
        e.setLabel(rs.getString("label"));
        e.setImage(rs.getString("image"));
        e.setRate(rs.getDouble("rate"));
        e.setLevel(rs.getString("level"));
        return e;
    }
}
