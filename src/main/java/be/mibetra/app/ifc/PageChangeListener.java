package be.mibetra.app.ifc;

import be.mibetra.app.db.Category;

/**
 * Told which category page of the main pager is shown; null is the top-sellers page.
 */
public interface PageChangeListener {
    void onMainPageSelected(Category currCat);
}
