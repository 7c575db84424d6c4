/*
 * Shows the lock-car list under a toolbar spinner that picks a filter; each selection replaces the
 * container's content with a new LockCarFragment for that filter. The spinner's titles come from a
 * string array resource, and its drop-down is themed through ThemedSpinnerAdapter.Helper built on
 * the toolbar's context. No fragment is added in onCreate, so the first list relies on the spinner
 * reporting its initial selection to the listener.
 */
package com.valnovan.customer.ui.lockcar.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ThemedSpinnerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnovan.common.ui.base.BaseInjectActivity;
import com.valnovan.customer.R;

public class LockCarActivity extends BaseInjectActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lockcar_list);
    setupToolbar(R.id.toolbar);
    setActionBarHidden(true);

    Toolbar myToolbar = findViewById(R.id.toolbar);

    Spinner spinner = findViewById(R.id.spinner);
    // The toolbar's context is used so the closed spinner matches the toolbar's theme.
    spinner.setAdapter(new LockCarSpinnerAdapter(
        myToolbar.getContext(),
        getResources().getStringArray(R.array.loclcar_filter_titles)));
    // Position 1 is preselected, matching LockCarFragment's default filterType of 1.
    spinner.setSelection(1);
    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Positions 1 and 2 pass their own index as the filter; every other position, including 0,
        // passes 0. For example, position 2 gives filter 2, and position 0 gives filter 0.
        switch (position) {
          case 1:
            // replace discards the previous filter's fragment, so only one list is attached at a
            // time, and nothing is added to the back stack.
            transaction.replace(R.id.container, LockCarFragment.newInstance(1)).commit();
            break;
          case 2:
            transaction.replace(R.id.container, LockCarFragment.newInstance(2)).commit();
            break;
          default:
            transaction.replace(R.id.container, LockCarFragment.newInstance(0)).commit();
            break;
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
  }


  /**
   * ArrayAdapter of plain titles that also implements ThemedSpinnerAdapter, delegating the
   * drop-down theme to a Helper so drop-down rows can use a theme other than the spinner's own.
   */
  private static class LockCarSpinnerAdapter extends ArrayAdapter<String> implements ThemedSpinnerAdapter {

    private final ThemedSpinnerAdapter.Helper themeHelper;

    public LockCarSpinnerAdapter(Context context, String[] objects) {
      super(context, android.R.layout.simple_list_item_1, objects);
      themeHelper = new ThemedSpinnerAdapter.Helper(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      // A given convertView is reused; only new rows are inflated, and they are inflated through
      // the helper's inflater so they pick up the drop-down theme.
      if (convertView == null) {
        final LayoutInflater inflater = themeHelper.getDropDownViewInflater();
        convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
      }

      TextView textView = convertView.findViewById(android.R.id.text1);
      textView.setText(getItem(position));
      return convertView;
    }

    @Override
    public android.content.res.Resources.Theme getDropDownViewTheme() {
      return themeHelper.getDropDownViewTheme();
    }

    @Override
    public void setDropDownViewTheme(android.content.res.Resources.Theme theme) {
      themeHelper.setDropDownViewTheme(theme);
    }
  }

}
