/*
 * Produces a fixed list of twenty sample categories off the main thread and hands it to a loader
 * callback. AsyncTask calls onPreExecute on the UI thread to signal the start, then doInBackground
 * on a worker thread, then onPostExecute on the UI thread with that result, which is always
 * reported as successful.
 */
package com.eltevel.core.repositories.local;

import android.os.AsyncTask;

import com.eltevel.core.interfaces.IContentLoaderCallback;
import com.eltevel.core.models.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CategoryRepository extends AsyncTask<Void, Void, List<Category>> {
    private IContentLoaderCallback<List<Category>> callback;

    public CategoryRepository(IContentLoaderCallback<List<Category>> callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        callback.onStartLoading();
    }

    @Override
    protected List<Category> doInBackground(Void... params) {
        try {
            // Waits two seconds. An interruption is only printed, and the list is still built.
            TimeUnit.SECONDS.sleep(2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        List<Category> categories = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            Category model = new Category();
            // Ids run from 1 to 20, so index 0 gets id 1 and name suffix 1.
            model.mId = i + 1;
            model.mName = "Kategoria " + (i + 1);
            categories.add(model);
        }
        return categories;
    }

    @Override
    protected void onPostExecute(List<Category> categoryList) {
        super.onPostExecute(categoryList);
        callback.onLoadEnded(true, categoryList);
    }
}
