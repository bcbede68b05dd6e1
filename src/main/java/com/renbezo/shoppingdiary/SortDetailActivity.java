/*
 * Hosts a ShoppingFragment for one category, built from the "id", "title" and "iid" intent extras
 * plus the fixed "cate" argument. The fragment is added to the content container only on a fresh
 * start; on recreation the fragment manager restores the one added earlier.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.renbezo.fagment.ShoppingFragment;

public class SortDetailActivity extends AppCompatActivity {
    ShoppingFragment shoppingFragment = null;

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    int id = -1;
    String title = null;
    String iid = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_detail);
        Intent intent = getIntent();
        // A missing "id" extra gives 0 here, replacing the -1 the field starts with.
        id = intent.getIntExtra("id", 0);
        title = intent.getStringExtra("title");
        iid = intent.getStringExtra("iid");

        // A new fragment is built on every create, but it is only used when the early return below
        // is not taken.
        shoppingFragment = ShoppingFragment.newInstance(id, title, iid, "cate");

        fragmentManager = getSupportFragmentManager();

        // After recreation the fragment manager already holds the restored fragment, so adding
        // another would place a second copy in the container.
        if (savedInstanceState != null) {
            return;
        }

        fragmentTransaction = fragmentManager.beginTransaction();

        // The fragment is placed in the R.id.content container of activity_sort_detail. This runs
        // only when there is no saved state to restore.
        fragmentTransaction.add(R.id.content, shoppingFragment);

        fragmentTransaction.show(shoppingFragment);

        // The commit is queued and runs later on the main thread, so the fragment is not attached
        // yet when onCreate returns.
        fragmentTransaction.commit();
    }
}
