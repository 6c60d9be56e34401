/*
 * Plain holder for one exercise row. ServiceExercices fills every field from a result set when
 * reading, and copies every field except ex_id into statement parameters when writing.
 */
package entities;

/**
 * One row of the exercices table.
 */
public class Exercices {

    /**
     * Key of the row. The constructors leave it 0 and insert does not write it, so it comes from a
     * row read back or from setEx_id.
     */
    private int ex_id;
    private int pkg_id;
    private int cat_id;
    private String name;
    private int duration;
    /**
     * Price as a float, shown with a TD suffix: 12.5f prints as 12.5TD and 20f as 20.0TD.
     */
    private float price;
    private String label;
    private String image;
    private double rate;
    private String level;

    public Exercices() {
    }

    /**
     * Parameter order (name, duration, level, label, price) differs from field order; pkg_id,
     * cat_id and rate stay 0 and image stays null.
     */
    public Exercices(String name, int duration, String level, String label, float price) {
        this.name = name;
        this.duration = duration;
        this.level = level;
        this.label = label;
        this.price = price;
    }

    public int getEx_id() {
        return ex_id;
    }

    public void setEx_id(int ex_id) {
        this.ex_id = ex_id;
    }

    public int getPkg_id() {
        return pkg_id;
    }

    public void setPkg_id(int pkg_id) {
        this.pkg_id = pkg_id;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
