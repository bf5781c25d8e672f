package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for AndroidPicker's AddressPicker (com.github.gzuliyujiang.wheelpicker, not served here):
 * a dialog with a province list and a city list (assets/china_address.txt, "省:市,市" a line) and
 * 取消 / 确定; 确定 reports the chosen province and city (no county data) to the listener.
 */
public class AddressPicker extends Dialog {
    private final List<String> provinces = new ArrayList<>();
    private final List<List<String>> cities = new ArrayList<>();
    private final ListView firstWheel;
    private final ListView secondWheel;
    private final Button okView;
    private final Button cancelView;
    private int addressMode;
    private int province;
    private int city;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        super(activity);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("china_address.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split(":");
                if (parts.length < 2) continue;
                provinces.add(parts[0]);
                cities.add(Arrays.asList(parts[1].split(",")));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        firstWheel = wheel(activity, provinces);
        secondWheel = wheel(activity, cities.isEmpty() ? new ArrayList<>() : cities.get(0));
        firstWheel.setOnItemClickListener((parent, view, position, id) -> {
            province = position;
            city = 0;
            secondWheel.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, cities.get(position)));
            secondWheel.setItemChecked(0, true);
        });
        secondWheel.setOnItemClickListener((parent, view, position, id) -> city = position);
        cancelView = new Button(activity);
        cancelView.setText("取消");
        cancelView.setOnClickListener(v -> dismiss());
        okView = new Button(activity);
        okView.setText("确定");
        okView.setOnClickListener(v -> {
            dismiss();
            if (listener != null && !provinces.isEmpty()) {
                listener.onAddressPicked(new ProvinceEntity(provinces.get(province)),
                        new CityEntity(cities.get(province).get(city)), null);
            }
        });
        LinearLayout wheels = new LinearLayout(activity);
        wheels.addView(firstWheel, new LinearLayout.LayoutParams(0, 600, 1));
        wheels.addView(secondWheel, new LinearLayout.LayoutParams(0, 600, 1));
        LinearLayout buttons = new LinearLayout(activity);
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(okView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(buttons);
        root.addView(wheels);
        setContentView(root);
    }

    private static ListView wheel(Activity activity, List<String> items) {
        ListView view = new ListView(activity);
        view.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        view.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, items));
        view.setItemChecked(0, true);
        return view;
    }

    public void setAddressMode(int addressMode) {
        // The mode is stored but never read, so this stub always shows a province list and a city
        // list; in AndroidPicker the address mode decides which of the province, city and county
        // wheels appear.
        this.addressMode = addressMode;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    /**
     * This stub gives a plain ListView here, where AndroidPicker gives its own WheelView.
     */
    public ListView getFirstWheelView() {
        return firstWheel;
    }

    public ListView getSecondWheelView() {
        return secondWheel;
    }

    public View getOkView() {
        return okView;
    }
}
