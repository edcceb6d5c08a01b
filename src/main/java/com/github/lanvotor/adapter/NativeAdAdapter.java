/*
 * Wraps a subclass's item list in a RecyclerView adapter that mixes native-ad rows in at positions
 * the subclass supplies. setData copies the list. assertConfig turns getPositions into adMap and,
 * under a GridLayoutManager, installs a span lookup. One of two fill methods then builds itemMap
 * from adapter position to list index, with -1 marking an ad slot. Item types, binding and span
 * sizes all read itemMap, so any change to the list or positions has to go through setData.
 */
package com.github.lanvotor.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lanvotor.R;

import ads.NativeAdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class NativeAdAdapter<ITEM, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_AD_NATIVE = 900;
    private final static String TAG = NativeAdAdapter.class.getSimpleName() + "_";
    private GridLayoutManager gridLayoutManager;
    /**
     * Key is an entry from getPositions; the value is the ad's adapter position in list mode and
     * the entry itself in grid mode.
     */
    private HashMap<Integer, Integer> adMap = new HashMap<>();
    private List<ITEM> list = new ArrayList<>();
    private final Activity activity;
    private final NativeAdLoader.Displayer callbackForListNative;
    private int adViewHolderCount = 0;
    private int[] nativePositions;
    /**
     * Maps adapter position to list index, with -1 for an ad slot; a position missing from the map
     * is used as a list index unchanged.
     */
    private HashMap<Integer, Integer> itemMap = new HashMap<>();

    public <A extends Activity & NativeAdLoader.Displayer> NativeAdAdapter(final A activity) {
        callbackForListNative = activity;
        this.activity = activity;
    }

    @NonNull
    public abstract int[] getPositions();

    @NonNull
    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position, ITEM item);

    private void assertConfig() {
        adMap = new HashMap<>();
        nativePositions = getPositions();
        if (gridLayoutManager != null) {
            int spanCount = gridLayoutManager.getSpanCount();
            for (int i = 0; i < nativePositions.length; i++) {
                int position = nativePositions[i];
                adMap.put(position, position);
            }

            // Reads the itemMap field on every call, so it sees the map the fill step builds after
            // this method returns; ad slots span the whole row and items take one column.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    Integer pos = itemMap.get(position);
                    if (pos != null && pos == -1) {
                        return spanCount;
                    } else {
                        return 1;
                    }
                }
            });
        } else {
            for (int i = 0; i < nativePositions.length; i++) {
                // Each earlier ad shifts later ones down by one, so positions {2, 5} give adMap
                // {2->2, 5->6}.
                adMap.put(nativePositions[i], nativePositions[i] + i);
            }
        }

        itemMap = new HashMap<>();
    }

    private int convertAdPosition2OrgPosition(int adPosition) {
        Integer index = itemMap.get(adPosition);
        if (index == null) {
            return adPosition;
        }
        return index;
    }

    /**
     * Traced with positions {2, 5} and 10 items: count is 12, slots 2 and 6 are marked -1, and the
     * running offset lowers each later index, so adapter positions 0..11 map to 0, 1, ad, 2, 3, 4,
     * ad, 5 through 9.
     */
    private void fillIndexForOrgPosition() {
        int index = 0;
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            if (adMap.get(i) != null) {
                if (adMap.get(i) < count) {
                    itemMap.put(adMap.get(i), -1);
                }
            }
            if (itemMap.get(i) != null) {
                index--;
            } else {
                if (adMap.get(i) == null || adMap.get(i) < count) {
                    itemMap.put(i, i + index);
                }
            }
        }
        Log.d(TAG, "fillIndexForOrgPosition:" + itemMap.toString());
    }

    /**
     * Reads a position p as after p full rows: the ad lands at p times spanCount plus the number
     * of ads already placed. With spanCount 2, positions {1, 3} and 10 items, ads land at 2 and 7
     * and item 9 ends at adapter position 11.
     */
    private void fillIndexForOrgPositionGrid() {
        int index = 0;
        int count = getItemCount();
        int spanCount = gridLayoutManager.getSpanCount();
        int indexGrid = 0;

        for (int i = 0; i < count; i++) {
            if (adMap.get(i) != null) {
                if (adMap.get(i) <= count) {
                    int adPosition = adMap.get(i) * spanCount - index;
                    itemMap.put(adPosition, -1);
                    index--;
                }
            }
            if (itemMap.get(i) != null) {
                indexGrid--;
            } else {
                itemMap.put(i, i + indexGrid);
            }
        }
        Log.d(TAG, "fillIndexForOrgPosition:" + itemMap.toString());
    }

    @Override
    public int getItemViewType(int position) {
        Integer adPos = itemMap.get(position);
        if (adPos != null && adPos == -1) {
            return TYPE_AD_NATIVE;
        }
        return super.getItemViewType(convertAdPosition2OrgPosition(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        if (viewType == TYPE_AD_NATIVE) {
            final LinearLayout view =
                    (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.zaltetor_item_ad, parent, false);
            if (callbackForListNative != null) {
                LinearLayout addLay = view.findViewById(R.id.addLay);
                // show is called only when an ad holder is created; binding skips ad holders, so a
                // recycled ad view is not passed to show again.
                callbackForListNative.show(activity, addLay, adViewHolderCount++);
            }
            return new AdViewHolder(view);
        }
        return onCreateViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof AdViewHolder)) {
            int orgPosition = convertAdPosition2OrgPosition(position);
            onBindViewHolder((VH) holder, orgPosition, list.get(orgPosition));
        }
    }

    @Override
    public final int getItemCount() {
        // Counts an ad only when it falls within the list: pos <= size in list mode, and pos times
        // spanCount <= size in grid mode. Before the first setData, nativePositions is null and
        // only items are counted.
        int itemCount = list.size();
        List<Integer> adPositions = new ArrayList<>();

        if (nativePositions != null) {
            for (int pos : nativePositions) {
                if (gridLayoutManager != null) {
                    if (pos * gridLayoutManager.getSpanCount() <= itemCount) {
                        adPositions.add(pos);
                    }
                } else {
                    if (pos <= itemCount) {
                        adPositions.add(pos);
                    }
                }
            }
        }
        return itemCount + adPositions.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only a grid triggers a rebuild here, since its mapping needs the span count; with any
        // other manager the maps from the last setData stay.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            setData(list);
        }
    }

    static private class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public final void setData(List<ITEM> list) {
        this.list = new ArrayList<>(list);
        // assertConfig must come first: it clears itemMap and sets nativePositions, which
        // getItemCount reads inside the fill methods.
        assertConfig();
        if (gridLayoutManager != null) {
            fillIndexForOrgPositionGrid();
        } else {
            fillIndexForOrgPosition();
        }
        notifyDataSetChanged();
    }
}
