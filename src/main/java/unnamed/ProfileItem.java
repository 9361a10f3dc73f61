/*
 * Holds one profile's drawable id and three display strings, fixed at construction; ProfileAdapter
 * reads the fields directly.
 */
package unnamed;

/**
 * One cell of a country grid.
 */
public class ProfileItem {
    final int image;
    final String name;
    final String relation;
    final String city;

    public ProfileItem(int image, String name, String relation, String city) {
        this.image = image;
        this.name = name;
        this.relation = relation;
        this.city = city;
    }
}
