/*
 * Shows one page of level tiles in a grid and opens the game for an unlocked tile when it is
 * tapped. newInstance packs the page index, game type and level list into the arguments, and
 * onCreate unpacks them into fields. LevelAdapter draws a tile for each list entry, using the lock
 * state and star count for its background. While the fragment is resumed, a broadcast receiver
 * listens for cleared-level events. It rereads the cleared level and the one after it from
 * LevelManager, patches the matching list entries, and redraws the grid.
 */
package com.lanvarex.connect.level;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lanvarex.connect.R;
import com.lanvarex.connect.common.BaseActivity;
import com.lanvarex.connect.common.CommonConstants;
import com.lanvarex.connect.common.CommonConstants.GameType;
import com.lanvarex.connect.game.GameActivity;

import java.io.Serializable;
import java.util.List;

public class LevelFragment extends Fragment {

    private GridView gridView;
    private List<LevelData> levelList;
    private Context context;
    private int selectedGameType;

    /**
     * Page index; the receiver uses it to turn a level number into an index into this page's list.
     */
    int position;

    public static LevelFragment newInstance(int position, int selectedGameType, List<LevelData> levelData) {
        LevelFragment fragment = new LevelFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt(CommonConstants.PASSED_GAME_TYPE, selectedGameType);
        // The list must be Serializable at runtime for this cast to work; LevelActivity passes an
        // ArrayList.
        args.putSerializable("levelList", (Serializable) levelData);
        fragment.setArguments(args);
        return fragment;
    }

    private LevelAdapter levelAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is kept as the context for inflating tiles and loading drawables, so
        // the adapter depends on the fragment having been created while attached.
        context = getActivity();
        Bundle extras = getArguments();
        // Without arguments, position stays 0 and levelList stays null.
        if (extras == null) {
            return;
        }
        position = extras.getInt("position");
        levelList = (List<LevelData>) getArguments().get("levelList");
        selectedGameType = getArguments().getInt(CommonConstants.PASSED_GAME_TYPE, GameType.SINGLE_TRACE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.level_fragment, container, false);
        gridView = view.findViewById(R.id.gridView);
         // One adapter per view; the receiver calls notifyDataSetChanged on this same instance, so
         // it must exist before any broadcast arrives.
         levelAdapter = new LevelAdapter();
        gridView.setAdapter(levelAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens on each resume, while unregistration waits until onDestroy, so
        // cleared-level events still arrive while the page is paused behind GameActivity.
        registerReceivers();
    }

    private void unregisterReceiver() {
        // If the fragment is already detached when destroyed, the receiver is left registered with
        // the activity.
        if (levelUiUpdateReceiver == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        getActivity().unregisterReceiver(levelUiUpdateReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    private void registerReceivers() {
        if (getActivity() == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(CommonConstants.LEVEL_UPDATE_ACTION_BROADCAST_TAG);
        getActivity().registerReceiver(levelUiUpdateReceiver, filter);
    }

    /**
     * Runs on the main thread for each broadcast, so it can change the list and adapter directly.
     */
    private final BroadcastReceiver levelUiUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Each page holds 50 levels, so level numbers map to this page's list indexes as
                // level − 1 − position × 50. For example, clearing level 3 refreshes index 2 of the
                // first page from the stored row for level 3 and index 3 from the row for level 4,
                // which shows the next level's new lock state.
                int currentLevelCleared = intent.getIntExtra("currentLevelCleared", 0);
                int clearedIndex = currentLevelCleared - 1 - position * 50;
                LevelManager levelManager = new LevelManager();
                LevelData clearedLevelData = levelManager.getLevel(selectedGameType, currentLevelCleared);
                // Two database lookups per broadcast; either can return null when no row exists,
                // as for the level after the last one.
                LevelData nextLevelClearedData = levelManager.getLevel(selectedGameType, currentLevelCleared + 1);

                if (clearedLevelData != null) {
                    // A level that is not on this page leaves its list alone.
                    if (clearedIndex >= 0 && clearedIndex < levelList.size()) {
                        levelList.get(clearedIndex).setNoOfStars(clearedLevelData.getNoOfStars());
                        levelList.get(clearedIndex).setLevelLocked(clearedLevelData.getIsLevelLocked());
                        // The adapter redraws from the same LevelData objects that were just
                        // changed, so new stars and lock states show without rebuilding the list.
                        levelAdapter.notifyDataSetChanged();
                    }
                }

                if(nextLevelClearedData != null) {
                    // A cleared level on the previous page can still unlock this page's first
                    // tile: clearing level 50 gives clearedIndex −1 on page 1, so the first branch
                    // is skipped and index 0 takes level 51's state.
                    if (clearedIndex + 1 >= 0 && clearedIndex + 1 < levelList.size()) {
                        levelList.get(clearedIndex + 1).setNoOfStars(nextLevelClearedData.getNoOfStars());
                        levelList.get(clearedIndex + 1).setLevelLocked(nextLevelClearedData.getIsLevelLocked());
                        levelAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    class LevelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return levelList.size();
        }

        @Override
        public Object getItem(int i) {
            return levelList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder holder;

            // The tile views and their holder are made only when the grid has no view to recycle;
            // otherwise the holder stored in the tag is reused.
            if (null == view) {
                holder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.view_level, viewGroup, false);
                holder.txtViewForLevel = view.findViewById(R.id.txtViewForLevel);
                holder.frameLayout = view.findViewById(R.id.frameLayout);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final LevelData levelData = levelList.get(i);
            holder.txtViewForLevel.setText("" + levelData.getLevelNo());

            // The lock state decides the background before the star count is read, so a locked
            // level never shows stars.
            if (levelData.getIsLevelLocked()) {
                holder.frameLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.level_lock_bg));
            } else {
                // A star count outside 0–3 sets no background, so a recycled tile keeps the one it
                // had before.
                switch (levelData.getNoOfStars()) {
                    case 0:
                        holder.frameLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.level_unlock_bg));
                        break;
                    case 1:
                        holder.frameLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.level_one_star_bg));
                        break;
                    case 2:
                        holder.frameLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.level_two_star_bg));
                        break;
                    case 3:
                        holder.frameLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.level_three_star_bg));
                        break;
                }
            }

            holder.frameLayout.setOnClickListener(v -> {
                // The lock is checked when the tap happens, on the same object the receiver
                // changes, so a level unlocked by a broadcast can be opened at once.
                if (!levelData.getIsLevelLocked()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(CommonConstants.PASSED_LEVEL, levelData.getLevelNo());
                    bundle.putInt(CommonConstants.PASSED_GAME_TYPE, selectedGameType);
                    ((BaseActivity) getActivity()).startActivity(GameActivity.class, bundle);
                }
            });
            return view;
        }


        class ViewHolder {
            TextView txtViewForLevel;
            FrameLayout frameLayout;
        }
    }
}
