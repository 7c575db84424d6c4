/*
 * Drives the car picker form through Robolectric as a logged-in user. Each test gets a freshly
 * built SelectCarActivity from open(), chooses a model in one of three ways, then submits and
 * reads the CarDto the form finishes with under "car_model". The model can come from CarActivity's
 * brand, series and model lists, from its favourites, or from a result intent fed straight to the
 * form. catalogue() checks that the brand field starts CarActivity and builds it from that same
 * intent. done() requires the form to finish, so a validation failure fails the test there rather
 * than at a null result.
 */
package com.valnovan.customer.ui.car;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnovan.customer.R;
import com.valnovan.customer.dto.CarDto;
import com.valnovan.customer.ui.car.select.SelectCarActivity;
import com.valnovan.customer.ui.order.OrderTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The car picker: a model from the catalogue (brand, series, model) or the favourites,
 * then new or used, price and count.
 */
public class CarPickerJobTest extends OrderTestBase {
    /**
     * Kept so one test can recreate the same activity; after that, select has to be reassigned,
     * because recreate returns a new instance.
     */
    private ActivityController<SelectCarActivity> controller;
    private SelectCarActivity select;

    /**
     * Runs before every test, so each test starts logged in with an empty form.
     */
    @Before
    public void open() {
        logIn("13800000002", "123456");
        controller = Robolectric.buildActivity(SelectCarActivity.class).setup();
        select = controller.get();
    }

    /** Opens the catalogue from the form, as its brand field does. */
    private CarActivity catalogue() {
        click(select, R.id.et_car_brand);
        // Peeking leaves the intent queued, and the catalogue is built from it, so whatever extras
        // the form sends reach CarActivity.
        Intent intent = shadowOf(select).peekNextStartedActivity();
        assertEquals(CarActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CarActivity.class, intent).setup().get();
    }

    /**
     * Sets the text directly, with no key events, so validation runs only when the done button is
     * clicked.
     */
    private void type(int id, String value) {
        ((TextView) select.findViewById(id)).setText(value);
    }

    /**
     * Reads the result only after checking isFinishing, so a form kept open by an error shows up
     * as a failed assertion here.
     */
    private CarDto done() {
        click(select, R.id.btn_done);
        assertTrue(select.isFinishing());
        return shadowOf(select).getResultIntent().getParcelableExtra("car_model");
    }

    @Test
    public void aModelFromBrandAndSeriesGoesBackWithItsGuidePriceAndCount() {
        CarActivity cars = catalogue();
        RecyclerView brands = cars.findViewById(R.id.rv_car_brand);
        // The catalogue lists fill asynchronously, so each step waits on the adapter's item count
        // before it clicks.
        waitFor(() -> brands.getAdapter().getItemCount() == 4);
        clickRow(brands, 0, 0);
        RecyclerView series = cars.findViewById(R.id.rv_car_series);
        waitFor(() -> series.getAdapter().getItemCount() == 2);
        clickRow(series, 0, 0);
        // The model list is the root view of the fragment tagged CarModelFragment.TAG, so the wait
        // covers both the fragment being added and its two rows loading.
        waitFor(() -> cars.getSupportFragmentManager().findFragmentByTag(CarModelFragment.TAG) != null
                && ((RecyclerView) cars.getSupportFragmentManager().findFragmentByTag(CarModelFragment.TAG)
                .getView()).getAdapter().getItemCount() == 2);
        assertEquals(cars.getString(R.string.select_car_model), cars.getTitle());
        RecyclerView models = (RecyclerView) cars.getSupportFragmentManager()
                .findFragmentByTag(CarModelFragment.TAG).getView();
        // Row 0 is the "2018款" header, so the model clicked at position 1 is the first model under
        // it.
        assertEquals("2018款", text(row(models, 0), R.id.tv_header));
        clickRow(models, 1, R.id.tv_title);
        assertTrue(cars.isFinishing());

        // Hands the catalogue's result to the form as the answer to its brand click; that fills
        // the brand field with the model's name and the price field with its guide price.
        returns(select, shadowOf(cars).getResultIntent());
        assertEquals("奥迪A4L 45 TFSI 时尚型", text(select.getWindow().getDecorView(), R.id.et_car_brand));
        assertEquals("356800", text(select.getWindow().getDecorView(), R.id.et_car_price));
        type(R.id.et_car_num, "2");
        CarDto car = done();
        assertEquals(112, car.getCarId());
        assertEquals(356800, car.getCarPrice());
        assertEquals(2, car.getCarNum());
        // No condition radio button was clicked, so quality stays 0; picking used in a later test
        // gives 1.
        assertEquals(0, car.getQuality());
    }

    @Test
    public void aModelOrderedBeforeIsOfferedAsAFavourite() {
        // An earlier order for car 321 seeds the favourites, so the favourites list shows exactly
        // that one model.
        createOrder("上海", 310100, "北京", 110100, car(321, "速腾 1.6L 自动舒适型", 139800, 1, 0), false);
        CarActivity cars = catalogue();
        RecyclerView favourites = cars.findViewById(R.id.favorite_recyclerView);
        waitFor(() -> favourites.getAdapter().getItemCount() == 1);
        clickRow(favourites, 0, 0);
        assertTrue(cars.isFinishing());
        Intent result = shadowOf(cars).getResultIntent();
        // A favourite returns its id and price as separate extras, the same keys a test below
        // feeds to the form by hand.
        assertEquals(321, result.getLongExtra("car_model_id", 0));
        assertEquals(139800, result.getIntExtra("car_model_price", 0));
    }

    @Test
    public void brandPriceAndCountAreCheckedAndAUsedCarKeepsItsTypedPrice() {
        // With an empty form, the brand, price and count layouts all show errors and no result
        // intent is set.
        click(select, R.id.btn_done);
        assertEquals(select.getString(R.string.error_field_required),
                ((TextInputLayout) select.findViewById(R.id.til_car_brand)).getError());
        assertEquals(select.getString(R.string.totalprice_hint),
                ((TextInputLayout) select.findViewById(R.id.til_car_price)).getError());
        assertEquals(select.getString(R.string.error_invalid_carnum),
                ((TextInputLayout) select.findViewById(R.id.til_car_num)).getError());
        assertNull(shadowOf(select).getResultIntent());

        click(select, R.id.et_car_brand);
        // Skips the catalogue and delivers the result CarActivity would send; the id must be a
        // long.
        returns(select, new Intent().putExtra("car_model_id", 311L)
                .putExtra("car_model_displayname", "帕萨特 280TSI 商务版").putExtra("car_model_price", 184900));
        assertEquals(View.VISIBLE, select.findViewById(R.id.tv_guide_price).getVisibility());
        // 3000000000 is larger than Integer.MAX_VALUE (2147483647), and the form still shows the
        // price error for it; a count of 0 shows the count error.
        type(R.id.et_car_price, "3000000000");
        type(R.id.et_car_num, "0");
        click(select, R.id.btn_done);
        assertEquals(select.getString(R.string.totalprice_hint),
                ((TextInputLayout) select.findViewById(R.id.til_car_price)).getError());
        assertEquals(select.getString(R.string.error_invalid_carnum),
                ((TextInputLayout) select.findViewById(R.id.til_car_num)).getError());
        type(R.id.et_car_price, "150000");
        type(R.id.et_car_num, "1");
        click(select, R.id.rb_used);
        // For a used car, the typed 150000 is kept as the price while 184900 stays the guide
        // price.
        CarDto used = done();
        assertEquals(150000, used.getCarPrice());
        assertEquals(184900, used.getGuidePrice());
        assertEquals(1, used.getQuality());
    }

    @Test
    public void thePickedModelSurvivesATurnOfTheScreen() {
        click(select, R.id.et_car_brand);
        returns(select, new Intent().putExtra("car_model_id", 311L)
                .putExtra("car_model_displayname", "帕萨特 280TSI 商务版").putExtra("car_model_price", 184900));
        // The rebuilt activity has to keep the chosen model, because the test picks nothing again
        // afterwards.
        select = controller.recreate().get();
        type(R.id.et_car_num, "1");
        click(select, R.id.rb_used);
        // No price is ever typed here, so switching from used back to new leaves the guide price
        // 184900 as the car price.
        click(select, R.id.rb_new);
        CarDto car = done();
        assertEquals(311, car.getCarId());
        assertEquals(184900, car.getCarPrice());
    }
}
