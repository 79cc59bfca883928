package com.cyravel.lite;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Opened when the home screen is left. Shows the site entries in a grid, with the row layout that
 * the "type" extra picks.
 */
public class BeautyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_all);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.viewall_rec);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new ItemNoInstallAdapter(
                ListSite.getInstance(getApplicationContext()).entityItemNoInstalls,
                getIntent().getIntExtra("type", 0)));
    }
}
