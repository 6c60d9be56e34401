/*
 * Generic contract for storing, removing, listing, finding by id and updating T.
 */
package dao;

import java.util.List;

public interface Idao <T> {
    public void insert(T t);
    public void delete(T t);
    public List<T> displayAll();  
    public T displayById(int id);  
    public boolean update(T t);
                
}
