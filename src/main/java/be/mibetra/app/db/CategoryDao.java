/*
 * Category access methods: the LiveData methods return observable results, and the List methods
 * return results directly.
 */
package be.mibetra.app.db;

import androidx.lifecycle.LiveData;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public interface CategoryDao {
  LiveData<List<Category>> getLiveAll();

  LiveData<Category> getone(long ctid);

  LiveData<Integer> countRows();

  List<Category> getAll();

  List<Category> loadAllByIds(int[] categoryIds);

  // Takes categories either as varargs or as a List.
  void insertAll(Category... categories);
  void insertAll(List<Category> categories);
  void delete(Category category);
}
