/*
 * Maps Android layout resource ids to binding objects for the data binding runtime. The static
 * layoutIds table gives each of 68 layout resources a dense number from 1 to 68. getDataBinder
 * turns a resource id into that number, checks the root view's tag against an expected string from
 * stringTable, and then either constructs the matching binding class or throws when the tag
 * differs. getLayoutId runs the same lookup backwards, from a tag to a resource id, and the View[]
 * overload serves only layout 67, whose binding accepts several root views. Both static tables are
 * filled during class initialization, before any method here can run, and the methods only read
 * them.
 */
package fr.selleren.atv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.zalsavia.ipflix.R;

import androidx.databinding.DataBindingComponent;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import protect.strings.runtime.codec.lookup.support.StringDecoder;

import app.ui.binding.BannerProgressBinding;
import app.ui.binding.BlurredGridBinding;
import app.ui.binding.ButtonDialogBinding;
import app.ui.binding.CardBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.CardTextBinding;
import app.ui.binding.CastMemberBinding;
import app.ui.binding.ChannelCardBinding;
import app.ui.binding.ChannelGridBinding;
import app.ui.binding.ChannelGridsBinding;
import app.ui.binding.ChannelItemBinding;
import app.ui.binding.ChannelListBinding;
import app.ui.binding.ChipItemBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.DialogReorderChannelsBinding;
import app.ui.binding.DividedRowBinding;
import app.ui.binding.DividerTextBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.EpgItemBinding;
import app.ui.binding.ErrorRowBinding;
import app.ui.binding.FragmentUpdateBinding;
import app.ui.binding.GridBinding;
import app.ui.binding.GridBinding2;
import app.ui.binding.GridHeaderBinding;
import app.ui.binding.GroupGridBinding;
import app.ui.binding.GroupsBinding;
import app.ui.binding.GroupsGridBinding;
import app.ui.binding.HeaderGridBinding;
import app.ui.binding.HorizontalGridBinding;
import app.ui.binding.ImageDialogBinding;
import app.ui.binding.ImageGridBinding;
import app.ui.binding.ItemRowBinding;
import app.ui.binding.LeadingTextBinding;
import app.ui.binding.LeadingTrailingBinding;
import app.ui.binding.LeadingTrailingBinding2;
import app.ui.binding.LeadingTrailingTextBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.ListItemBinding2;
import app.ui.binding.ListItemImageBinding;
import app.ui.binding.MediaCardBinding;
import app.ui.binding.MultiCardBinding;
import app.ui.binding.PlayerBinding;
import app.ui.binding.PlayerLayoutBinding;
import app.ui.binding.PlayerOverlayBinding;
import app.ui.binding.PosterCardBinding;
import app.ui.binding.ProgramGridBinding;
import app.ui.binding.ProgressCardBinding;
import app.ui.binding.QrCodeDialogBinding;
import app.ui.binding.ReminderFormBinding;
import app.ui.binding.RelatedVodCardBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.SearchGridBinding;
import app.ui.binding.SeasonBinding;
import app.ui.binding.SeasonsEpisodesBinding;
import app.ui.binding.ShowCardBinding;
import app.ui.binding.SimpleLayoutBinding;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.SocialSignInBinding;
import app.ui.binding.TabsContentBinding;
import app.ui.binding.TabsGridBinding;
import app.ui.binding.TextFieldBinding;
import app.ui.binding.TextItemBinding;
import app.ui.binding.TitleArrowsBinding;
import app.ui.binding.TitleBlockBinding;
import app.ui.binding.TitledGridBinding;
import app.ui.binding.TopBarBinding;
import app.ui.binding.VerticalGridBinding;

/**
 * Answers the three lookups of the library's DataBinderMapper from two parallel static tables:
 * layout number n, taken from layoutIds, selects stringTable entries 136 - 2n and 137 - 2n.
 * Example: fragment_home is number 26, so its expected tag is entry 84 and its mismatch message
 * starts with entry 85.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by R.layout resource id and valued by layout number 1..68. A key that is not present
     * reads back as 0 from SparseIntArray.get, and every lookup here treats 0 as "no binding from
     * this mapper".
     */
    public static final SparseIntArray layoutIds;

    static {
        // Capacity 68 matches the number of put calls below, so the array does not need to grow
        // while it is filled.
        SparseIntArray sparseIntArray = new SparseIntArray(68);
        // The field is assigned before the puts and filled through the local alias. Class
        // initialization completes before any other code can read the field, so no caller sees a
        // partly filled table.
        layoutIds = sparseIntArray;
        // Numbers follow the alphabetical order of the resource names and start at 1. This keeps
        // every valid number distinct from the 0 that get returns for a missing key, which the i >
        // 0 and i <= 0 tests rely on.
        sparseIntArray.put(R.layout.actor_card, 1);
        sparseIntArray.put(R.layout.actor_header, 2);
        sparseIntArray.put(R.layout.adaptive_channel_card, 3);
        sparseIntArray.put(R.layout.caption_card, 4);
        sparseIntArray.put(R.layout.channel_card, 5);
        sparseIntArray.put(R.layout.dialog_channel_picker, 6);
        sparseIntArray.put(R.layout.dialog_context_menu, 7);
        sparseIntArray.put(R.layout.dialog_epg, 8);
        sparseIntArray.put(R.layout.dialog_info_fullscreen, 9);
        sparseIntArray.put(R.layout.dialog_input, 10);
        sparseIntArray.put(R.layout.dialog_message, 11);
        sparseIntArray.put(R.layout.dialog_qr_code, 12);
        sparseIntArray.put(R.layout.dialog_reorder_channels, 13);
        sparseIntArray.put(R.layout.dialog_text, 14);
        sparseIntArray.put(R.layout.dialog_time_picker, 15);
        sparseIntArray.put(R.layout.dialog_vod, 16);
        sparseIntArray.put(R.layout.elevated_button, 17);
        sparseIntArray.put(R.layout.episode_card, 18);
        sparseIntArray.put(R.layout.fragment_auth, 19);
        sparseIntArray.put(R.layout.fragment_bottom_pane, 20);
        sparseIntArray.put(R.layout.fragment_channel_actions, 21);
        sparseIntArray.put(R.layout.fragment_channel_grid, 22);
        sparseIntArray.put(R.layout.fragment_epg, 23);
        sparseIntArray.put(R.layout.fragment_episode, 24);
        sparseIntArray.put(R.layout.fragment_filter_categories, 25);
        sparseIntArray.put(R.layout.fragment_home, 26);
        sparseIntArray.put(R.layout.fragment_horizontal_explorer, 27);
        sparseIntArray.put(R.layout.fragment_live_explorer, 28);
        sparseIntArray.put(R.layout.fragment_live_top_panel, 29);
        sparseIntArray.put(R.layout.fragment_live_tv, 30);
        sparseIntArray.put(R.layout.fragment_other_vod_sources, 31);
        sparseIntArray.put(R.layout.fragment_replay, 32);
        sparseIntArray.put(R.layout.fragment_root, 33);
        sparseIntArray.put(R.layout.fragment_root_placeholder, 34);
        sparseIntArray.put(R.layout.fragment_root_tv, 35);
        sparseIntArray.put(R.layout.fragment_search, 36);
        sparseIntArray.put(R.layout.fragment_splash, 37);
        sparseIntArray.put(R.layout.fragment_update, 38);
        sparseIntArray.put(R.layout.fragment_vod, 39);
        sparseIntArray.put(R.layout.fragment_vod_details, 40);
        sparseIntArray.put(R.layout.fragment_vod_player, 41);
        sparseIntArray.put(R.layout.grid, 42);
        sparseIntArray.put(R.layout.group_card, 43);
        sparseIntArray.put(R.layout.livetv_explorer_action, 44);
        sparseIntArray.put(R.layout.other_vod_source_card, 45);
        sparseIntArray.put(R.layout.pending_vod_card, 46);
        sparseIntArray.put(R.layout.placeholder_vod_card, 47);
        sparseIntArray.put(R.layout.ranked_vod_card, 48);
        sparseIntArray.put(R.layout.regular_channel_card, 49);
        // regular_vod_card, number 50, is the last layout in the first block of the dispatcher:
        // (50 - 1) / 50 = 0.
        sparseIntArray.put(R.layout.regular_vod_card, 50);
        // related_vod_card, number 51, is the first layout in the second block: (51 - 1) / 50 = 1.
        sparseIntArray.put(R.layout.related_vod_card, 51);
        sparseIntArray.put(R.layout.season_card, 52);
        sparseIntArray.put(R.layout.settings_action_button, 53);
        sparseIntArray.put(R.layout.settings_caption, 54);
        sparseIntArray.put(R.layout.settings_input_button, 55);
        sparseIntArray.put(R.layout.settings_picker_button, 56);
        sparseIntArray.put(R.layout.settings_slider_button, 57);
        sparseIntArray.put(R.layout.settings_split_button, 58);
        sparseIntArray.put(R.layout.settings_toggle_button, 59);
        sparseIntArray.put(R.layout.simple_input, 60);
        sparseIntArray.put(R.layout.simple_row_view, 61);
        sparseIntArray.put(R.layout.slider_button, 62);
        sparseIntArray.put(R.layout.top_pane_epg, 63);
        sparseIntArray.put(R.layout.top_pane_epg_card, 64);
        sparseIntArray.put(R.layout.top_pane_info, 65);
        sparseIntArray.put(R.layout.top_pane_other_sources, 66);
        // view_avatar, number 67, is the only layout for which the View[] overload of
        // getDataBinder builds a binding.
        sparseIntArray.put(R.layout.view_avatar, 67);
        // vod_details_footer has the highest number, 68, so 136 - 2 * 68 = 0 and its expected tag
        // is the first table entry.
        sparseIntArray.put(R.layout.vod_details_footer, 68);
    }

    /**
     * Lists the data binding library's own base-adapters mapper as the single dependency, so the
     * library's mapper chain can include it alongside this one for ids and tags that this class
     * answers with null or 0. A new list is built on every call.
     */
    @Override
    public final List collectDependencies() {
        // Capacity 1, because exactly one dependency is added.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Resolves a binding for one inflated root view in three steps. The resource id becomes a
     * layout number through layoutIds, the view's tag must be non-null, and the tag must equal the
     * expected string for that number before the binding class is constructed around the view. An
     * id missing from layoutIds gives 0 and ends in null without the view being read. A known
     * number with a different tag throws IllegalArgumentException. The component argument is not
     * used. Example: channel_card gives 5, so the tag is checked against entry 126.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, so any id outside the 68
        // layouts skips the whole block and reaches the final return null.
        int i = layoutIds.get(layoutId);
        if (i > 0) {
            // The tag is read only after the id is known to belong to this mapper, so views from
            // other layouts are never inspected here.
            Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root has no tag cannot be checked, so the method throws a
                // plain RuntimeException. Its message is entry 136, the one entry not paired with
                // a layout; the View[] overload reuses it.
                throw new RuntimeException(Array.get(stringTable, 136).toString());
            }
            // Layout indices are dispatched in blocks of 50
            int i2 = (i - 1) / 50;
            // Block 0 covers numbers 1 to 50, for example (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
            // Block 1 covers 51 to 68, for example (68 - 1) / 50 = 1.
            if (i2 == 0) {
                // Each case compares the tag with entry 136 - 2 * i and, on a mismatch, builds its
                // message from entry 137 - 2 * i. Every case either returns or throws, so no case
                // falls through into the next one.
                switch (i) {
                    // Number 1 is R.layout.actor_card; 136 - 2 * 1 = 134 gives the expected tag
                    // and 135 the message prefix.
                    case 1:
                        // The expected string is the receiver of equals, so a tag of any
                        // non-String type, or a different string, simply fails the test instead of
                        // throwing at this point.
                        if (Array.get(stringTable, 134).toString().equals(tag)) {
                            // The view passed in goes straight to the binding's constructor; this
                            // method inflates nothing.
                            return new CardBinding(view);
                        }
                        // The message is the prefix entry followed by the tag's string form, so
                        // the unexpected tag appears in the exception text.
                        throw new IllegalArgumentException(Array.get(stringTable, 135).toString() + tag);
                    // Number 2 is R.layout.actor_header.
                    case 2:
                        if (Array.get(stringTable, 132).toString().equals(tag)) {
                            return new CastMemberBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 133).toString() + tag);
                    // Number 3 is R.layout.adaptive_channel_card.
                    case 3:
                        if (Array.get(stringTable, 130).toString().equals(tag)) {
                            return new ProgressCardBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 131).toString() + tag);
                    // Number 4 is R.layout.caption_card.
                    case 4:
                        if (Array.get(stringTable, 128).toString().equals(tag)) {
                            return new LeadingTrailingBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 129).toString() + tag);
                    // Number 5 is R.layout.channel_card: 136 - 10 = 126 gives the tag and 127 the
                    // message.
                    case 5:
                        if (Array.get(stringTable, 126).toString().equals(tag)) {
                            return new ChannelItemBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 127).toString() + tag);
                    // Number 6 is R.layout.dialog_channel_picker.
                    case 6:
                        if (Array.get(stringTable, 124).toString().equals(tag)) {
                            return new TabsGridBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 125).toString() + tag);
                    // Number 7 is R.layout.dialog_context_menu.
                    case 7:
                        if (Array.get(stringTable, 122).toString().equals(tag)) {
                            return new GridBinding2(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 123).toString() + tag);
                    // Number 8 is R.layout.dialog_epg.
                    case 8:
                        if (Array.get(stringTable, 120).toString().equals(tag)) {
                            return new ProgramGridBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 121).toString() + tag);
                    // Number 9 is R.layout.dialog_info_fullscreen.
                    case 9:
                        if (Array.get(stringTable, 118).toString().equals(tag)) {
                            return new DialogBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 119).toString() + tag);
                    // Number 10 is R.layout.dialog_input.
                    case 10:
                        if (Array.get(stringTable, 116).toString().equals(tag)) {
                            return new ButtonDialogBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 117).toString() + tag);
                    // Number 11 is R.layout.dialog_message.
                    case 11:
                        if (Array.get(stringTable, 114).toString().equals(tag)) {
                            return new ImageDialogBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 115).toString() + tag);
                    // Number 12 is R.layout.dialog_qr_code.
                    case 12:
                        if (Array.get(stringTable, 112).toString().equals(tag)) {
                            return new QrCodeDialogBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 113).toString() + tag);
                    // Number 13 is R.layout.dialog_reorder_channels.
                    case 13:
                        if (Array.get(stringTable, 110).toString().equals(tag)) {
                            return new DialogReorderChannelsBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 111).toString() + tag);
                    // Number 14 is R.layout.dialog_text.
                    case 14:
                        if (Array.get(stringTable, 108).toString().equals(tag)) {
                            return new TextItemBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 109).toString() + tag);
                    // Number 15 is R.layout.dialog_time_picker.
                    case 15:
                        if (Array.get(stringTable, 106).toString().equals(tag)) {
                            return new ReminderFormBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 107).toString() + tag);
                    // Number 16 is R.layout.dialog_vod.
                    case 16:
                        if (Array.get(stringTable, 104).toString().equals(tag)) {
                            return new ImageGridBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 105).toString() + tag);
                    // Number 17 is R.layout.elevated_button.
                    case 17:
                        if (Array.get(stringTable, 102).toString().equals(tag)) {
                            return new ListItemImageBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 103).toString() + tag);
                    // Number 18 is R.layout.episode_card.
                    case 18:
                        if (Array.get(stringTable, 100).toString().equals(tag)) {
                            return new ShowCardBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 101).toString() + tag);
                    // Number 19 is R.layout.fragment_auth.
                    case 19:
                        if (Array.get(stringTable, 98).toString().equals(tag)) {
                            return new SocialSignInBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 99).toString() + tag);
                    // Number 20 is R.layout.fragment_bottom_pane.
                    case 20:
                        if (Array.get(stringTable, 96).toString().equals(tag)) {
                            return new PlayerOverlayBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 97).toString() + tag);
                    // Number 21 is R.layout.fragment_channel_actions.
                    case 21:
                        if (Array.get(stringTable, 94).toString().equals(tag)) {
                            return new ChannelGridBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 95).toString() + tag);
                    // Number 22 is R.layout.fragment_channel_grid.
                    case 22:
                        if (Array.get(stringTable, 92).toString().equals(tag)) {
                            return new GroupsBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 93).toString() + tag);
                    // Number 23 is R.layout.fragment_epg: 136 - 46 = 90 gives the tag and 91 the
                    // message.
                    case 23:
                        if (Array.get(stringTable, 90).toString().equals(tag)) {
                            return new GridHeaderBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 91).toString() + tag);
                    // Number 24 is R.layout.fragment_episode.
                    case 24:
                        if (Array.get(stringTable, 88).toString().equals(tag)) {
                            return new SeasonsEpisodesBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 89).toString() + tag);
                    // Number 25 is R.layout.fragment_filter_categories.
                    case 25:
                        if (Array.get(stringTable, 86).toString().equals(tag)) {
                            return new DividedRowBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 87).toString() + tag);
                    // Number 26 is R.layout.fragment_home.
                    case 26:
                        if (Array.get(stringTable, 84).toString().equals(tag)) {
                            return new HeaderGridBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 85).toString() + tag);
                    // Number 27 is R.layout.fragment_horizontal_explorer.
                    case 27:
                        if (Array.get(stringTable, 82).toString().equals(tag)) {
                            return new ChannelGridsBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 83).toString() + tag);
                    // Number 28 is R.layout.fragment_live_explorer.
                    case 28:
                        if (Array.get(stringTable, 80).toString().equals(tag)) {
                            return new ChannelListBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 81).toString() + tag);
                    // Number 29 is R.layout.fragment_live_top_panel.
                    case 29:
                        if (Array.get(stringTable, 78).toString().equals(tag)) {
                            return new TabsContentBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 79).toString() + tag);
                    // Number 30 is R.layout.fragment_live_tv.
                    case 30:
                        if (Array.get(stringTable, 76).toString().equals(tag)) {
                            return new PlayerLayoutBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 77).toString() + tag);
                    // Number 31 is R.layout.fragment_other_vod_sources.
                    case 31:
                        if (Array.get(stringTable, 74).toString().equals(tag)) {
                            return new TitledGridBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 75).toString() + tag);
                    // Number 32 is R.layout.fragment_replay.
                    case 32:
                        if (Array.get(stringTable, 72).toString().equals(tag)) {
                            return new GroupsGridBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 73).toString() + tag);
                    // Number 33 is R.layout.fragment_root.
                    case 33:
                        if (Array.get(stringTable, 70).toString().equals(tag)) {
                            return new TopBarBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 71).toString() + tag);
                    // Number 34 is R.layout.fragment_root_placeholder.
                    case 34:
                        if (Array.get(stringTable, 68).toString().equals(tag)) {
                            return new TitleBlockBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 69).toString() + tag);
                    // Number 35 is R.layout.fragment_root_tv.
                    case 35:
                        if (Array.get(stringTable, 66).toString().equals(tag)) {
                            return new SearchGridBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 67).toString() + tag);
                    // Number 36 is R.layout.fragment_search.
                    case 36:
                        if (Array.get(stringTable, 64).toString().equals(tag)) {
                            return new SearchBarBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 65).toString() + tag);
                    // Number 37 is R.layout.fragment_splash.
                    case 37:
                        if (Array.get(stringTable, 62).toString().equals(tag)) {
                            return new BannerProgressBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 63).toString() + tag);
                    // Number 38 is R.layout.fragment_update.
                    case 38:
                        if (Array.get(stringTable, 60).toString().equals(tag)) {
                            return new FragmentUpdateBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 61).toString() + tag);
                    // Number 39 is R.layout.fragment_vod.
                    case 39:
                        if (Array.get(stringTable, 58).toString().equals(tag)) {
                            return new GroupGridBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 59).toString() + tag);
                    // Number 40 is R.layout.fragment_vod_details.
                    case 40:
                        if (Array.get(stringTable, 56).toString().equals(tag)) {
                            return new BlurredGridBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 57).toString() + tag);
                    // Number 41 is R.layout.fragment_vod_player.
                    case 41:
                        if (Array.get(stringTable, 54).toString().equals(tag)) {
                            return new PlayerBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 55).toString() + tag);
                    // Number 42 is R.layout.grid: 136 - 84 = 52 gives the tag and 53 the message.
                    case 42:
                        if (Array.get(stringTable, 52).toString().equals(tag)) {
                            return new VerticalGridBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 53).toString() + tag);
                    // Number 43 is R.layout.group_card.
                    case 43:
                        if (Array.get(stringTable, 50).toString().equals(tag)) {
                            return new LeadingTextBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 51).toString() + tag);
                    // Number 44 is R.layout.livetv_explorer_action.
                    case 44:
                        if (Array.get(stringTable, 48).toString().equals(tag)) {
                            return new CardItemBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 49).toString() + tag);
                    // Number 45 is R.layout.other_vod_source_card.
                    case 45:
                        if (Array.get(stringTable, 46).toString().equals(tag)) {
                            return new ListItemBinding2(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 47).toString() + tag);
                    // Number 46 is R.layout.pending_vod_card.
                    case 46:
                        if (Array.get(stringTable, 44).toString().equals(tag)) {
                            return new PosterCardBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 45).toString() + tag);
                    // Number 47 is R.layout.placeholder_vod_card.
                    case 47:
                        if (Array.get(stringTable, 42).toString().equals(tag)) {
                            return new SimpleLayoutBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 43).toString() + tag);
                    // Number 48 is R.layout.ranked_vod_card.
                    case 48:
                        if (Array.get(stringTable, 40).toString().equals(tag)) {
                            return new CardItemBinding2(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 41).toString() + tag);
                    // Number 49 is R.layout.regular_channel_card.
                    case 49:
                        if (Array.get(stringTable, 38).toString().equals(tag)) {
                            return new MediaCardBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 39).toString() + tag);
                    // Number 50 is R.layout.regular_vod_card, the last case of block 0; 136 - 100
                    // = 36 gives the tag.
                    case 50:
                        if (Array.get(stringTable, 36).toString().equals(tag)) {
                            return new CardTextBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 37).toString() + tag);
                }
            } else if (i2 == 1) {
                // This block holds numbers 51 to 68 and uses the same tag and message pairing as
                // block 0.
                switch (i) {
                    // Number 51 is R.layout.related_vod_card; 136 - 102 = 34 gives the tag and 35
                    // the message.
                    case 51:
                        if (Array.get(stringTable, 34).toString().equals(tag)) {
                            return new RelatedVodCardBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 35).toString() + tag);
                    // Number 52 is R.layout.season_card.
                    case 52:
                        if (Array.get(stringTable, 32).toString().equals(tag)) {
                            return new SeasonBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 33).toString() + tag);
                    // Number 53 is R.layout.settings_action_button.
                    case 53:
                        if (Array.get(stringTable, 30).toString().equals(tag)) {
                            return new ListItemBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 31).toString() + tag);
                    // Number 54 is R.layout.settings_caption.
                    case 54:
                        if (Array.get(stringTable, 28).toString().equals(tag)) {
                            return new SingleTextBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 29).toString() + tag);
                    // Number 55 is R.layout.settings_input_button.
                    case 55:
                        if (Array.get(stringTable, 26).toString().equals(tag)) {
                            return new ErrorRowBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 27).toString() + tag);
                    // Number 56 is R.layout.settings_picker_button.
                    case 56:
                        if (Array.get(stringTable, 24).toString().equals(tag)) {
                            return new LeadingTrailingBinding2(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 25).toString() + tag);
                    // Number 57 is R.layout.settings_slider_button.
                    case 57:
                        if (Array.get(stringTable, 22).toString().equals(tag)) {
                            return new LeadingTrailingTextBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 23).toString() + tag);
                    // Number 58 is R.layout.settings_split_button.
                    case 58:
                        if (Array.get(stringTable, 20).toString().equals(tag)) {
                            return new ItemRowBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 21).toString() + tag);
                    // Number 59 is R.layout.settings_toggle_button.
                    case 59:
                        if (Array.get(stringTable, 18).toString().equals(tag)) {
                            return new ChipItemBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 19).toString() + tag);
                    // Number 60 is R.layout.simple_input.
                    case 60:
                        if (Array.get(stringTable, 16).toString().equals(tag)) {
                            return new TextFieldBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 17).toString() + tag);
                    // Number 61 is R.layout.simple_row_view.
                    case 61:
                        if (Array.get(stringTable, 14).toString().equals(tag)) {
                            return new HorizontalGridBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 15).toString() + tag);
                    // Number 62 is R.layout.slider_button.
                    case 62:
                        if (Array.get(stringTable, 12).toString().equals(tag)) {
                            return new TitleArrowsBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 13).toString() + tag);
                    // Number 63 is R.layout.top_pane_epg.
                    case 63:
                        if (Array.get(stringTable, 10).toString().equals(tag)) {
                            return new EmptyStateBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 11).toString() + tag);
                    // Number 64 is R.layout.top_pane_epg_card.
                    case 64:
                        if (Array.get(stringTable, 8).toString().equals(tag)) {
                            return new EpgItemBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 9).toString() + tag);
                    // Number 65 is R.layout.top_pane_info.
                    case 65:
                        if (Array.get(stringTable, 6).toString().equals(tag)) {
                            return new ChannelCardBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 7).toString() + tag);
                    // Number 66 is R.layout.top_pane_other_sources.
                    case 66:
                        if (Array.get(stringTable, 4).toString().equals(tag)) {
                            return new GridBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 5).toString() + tag);
                    // Number 67 is R.layout.view_avatar, the one layout whose binding takes an
                    // array of roots.
                    case 67:
                        if (Array.get(stringTable, 2).toString().equals(tag)) {
                            // MultiCardBinding takes a View array, so the single view is wrapped
                            // in a one-element array. The View[] overload passes its whole array
                            // to the same constructor.
                            return new MultiCardBinding(new View[]{view});
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 3).toString() + tag);
                    // Number 68 is R.layout.vod_details_footer, the last case; its pair is entries
                    // 0 and 1.
                    case 68:
                        if (Array.get(stringTable, 0).toString().equals(tag)) {
                            return new DividerTextBinding(view);
                        }
                        throw new IllegalArgumentException(Array.get(stringTable, 1).toString() + tag);
                }
            }
        }
        // With the table as filled above, this is reached only for an id not in layoutIds, because
        // every stored number has a case that returns or throws.
        return null;
    }

    /**
     * Handles layouts inflated with several root views and checks only the first root's tag.
     * Layout 67 is the only one it builds. An empty array, an unknown id or any other known number
     * gives null. A null tag on the first root throws even for numbers other than 67, because the
     * tag test comes before the number test.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, final int layoutId) {
        // An empty array returns null straight away, which also keeps viewArr[0] below within
        // bounds.
        if (viewArr.length != 0) {
            // This is the same id-to-number lookup as in the single-view overload, and 0 again
            // means no binding from this mapper.
            int i = layoutIds.get(layoutId);
            if (i <= 0) {
                return null;
            }
            // Only the first root's tag is read; the other roots are not checked.
            Object tag = viewArr[0].getTag();
            if (tag == null) {
                // Uses the same entry 136 message as the single-view overload for an untagged
                // root.
                throw new RuntimeException(Array.get(stringTable, 136).toString());
            } else if (i != 67) {
                return null;
            } else {
                // Layout 67's tag is entry 2 (136 - 2 * 67) and its message prefix is entry 3, the
                // same pair that single-view case 67 uses.
                if (Array.get(stringTable, 2).toString().equals(tag)) {
                    // The whole array is passed on, whereas the single-view path wraps its one
                    // view.
                    return new MultiCardBinding(viewArr);
                }
                throw new IllegalArgumentException(Array.get(stringTable, 3).toString() + tag);
            }
        } else {
            return null;
        }
    }

    /**
     * Reverses the binding lookup. It finds the layout whose expected root tag equals the given
     * string and returns its R.layout id, or 0 for a null or unmatched tag. The scan is linear
     * over all 68 entries. SparseIntArray returns keys in ascending order, so if two layouts
     * shared a tag, the one with the lower resource id would be returned. Example: a tag equal to
     * entry 134 matches number 1 and returns R.layout.actor_card.
     */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag is answered with 0 straight away, without scanning the table.
        if (tag == null) {
            return 0;
        }
        // The root tag of layout number i (1..68) is the entry 136 - 2 * i of the table
        for (int index = 0; index < layoutIds.size(); index++) {
            // valueAt gives a layout number from 1 to 68, so the index 136 - 2 * number stays
            // within 0..134 of the 137-entry table. Direct indexing here reads the same entries
            // that getDataBinder reads through Array.get.
            if (stringTable[136 - 2 * layoutIds.valueAt(index)].equals(tag)) {
                // keyAt at the same index gives the resource id paired with the matched number,
                // and that id is what the caller receives.
                return layoutIds.keyAt(index);
            }
        }
        // No entry matched; 0 is the same not-found value returned for a null tag.
        return 0;
    }

    /**
     * Maps a binding variable id to its name: id 0 gives the literal "_all", and every other id,
     * negative ones included, gives null.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // The layouts declare no variables: BR holds only _all
        return localId == 0 ? "_all" : null;
    }

    /**
     * Holds 137 strings read by index. For layout number n, entry 136 - 2n is the expected root
     * tag and entry 137 - 2n is the prefix of the mismatch message; entry 136 is the message for a
     * root with no tag. The static block below sets it once, during class initialization.
     */
    private static String[] stringTable;
    static {
        // The size is 68 layouts times two entries, plus the one shared message at index 136, so
        // the highest index read, 136, is the last slot.
        String[] strs = new String[137];
        // Entries are filled in index order, which runs from layout 68 downward: 0 and 1 belong to
        // vod_details_footer, 2 and 3 to view_avatar, and so on.
        strs[0] = StringDecoder.decode("HAX-2a920d32c4cc0ad90f4c3983762299fcf598750a2f00068f7a284b778f073dc6");
        // Entry 1 is layout 68's message prefix; getDataBinder appends the actual tag to it.
        strs[1] = StringDecoder.decode("HAX-bf65756988e4358b5f6e5debbc433efdaf6ef5142d264a9c328e8dc8764c9c95ef20919d87b61e68b8d9ed42cdf99947a8a23c44c9f977c721090e80e316175a");
        // Entry 2 is layout 67's expected tag and is read by both getDataBinder overloads and by
        // getLayoutId.
        strs[2] = StringDecoder.decode("HAX-d15ab30e4a3888753badc3199bf5b0a153f9eecda4e5954bbae25c6df8c80db7");
        // Entry 3 is the mismatch prefix used by both overloads for layout 67.
        strs[3] = StringDecoder.decode("HAX-cf49c9c27b13bd904ba81d8f6f68b50cc7e94f6e974d29d36802602881ed48cea876e1176d806e8c28ef132a8defbad3");
        strs[4] = StringDecoder.decode("HAX-8aca7a95ea84134309ba130ad5aca9202105f2a60781c62325cd1341500ece18");
        strs[5] = StringDecoder.decode("HAX-5c58d1d38cbf7158fdaeb9ac331e52a699cae3bc7cce0eda12c775c26660ee1bea1855552ce553a0ea484ddad8abc121126cd3aeebbfffc0b328703882c3b8ac");
        strs[6] = StringDecoder.decode("HAX-8aca7a95ea84134309ba130ad5aca9201ebec5c217234aff352dfcf0acb68f5d");
        strs[7] = StringDecoder.decode("HAX-5c58d1d38cbf7158fdaeb9ac331e52a6e3ad9970abae208856511802eab6a0f0af50c5ad566303c7e4e237b330f8fdca7cf41b734b71cc317c3a369c286f74df");
        strs[8] = StringDecoder.decode("HAX-8aca7a95ea84134309ba130ad5aca920cc0def0640235185044930c2320e88a8");
        strs[9] = StringDecoder.decode("HAX-5c58d1d38cbf7158fdaeb9ac331e52a64849122a0bd6f5ec46b8b01a3e3d498e275aed26890d5acef2d09d68521385d6ae81443b3f45882a0da3013f8ed79598");
        strs[10] = StringDecoder.decode("HAX-8aca7a95ea84134309ba130ad5aca9200589c3740dd2de207ab5ac23088eed82");
        strs[11] = StringDecoder.decode("HAX-5c58d1d38cbf7158fdaeb9ac331e52a62664137aca40481942e68fcec6818f114f5b16347e6c64c0af369c3270e30489");
        strs[12] = StringDecoder.decode("HAX-1a8f0e5b4ce135ae7dac2d499be684aa062b8a85836fa242c02dbb00c5a96e8b");
        strs[13] = StringDecoder.decode("HAX-342e12aaff0539d43f1cf4092347ca7445e4476a8016113e748565672f2585edaf50c5ad566303c7e4e237b330f8fdca7cf41b734b71cc317c3a369c286f74df");
        strs[14] = StringDecoder.decode("HAX-3ca1c8c4623c3057e167bf02cc5ff619e1639f6c6d99d603fb05628d991a234f");
        strs[15] = StringDecoder.decode("HAX-dcaab8d6fc8be9d36f2fdcb252020cd0f34edb00f5280bc22a78c3a59f35b01b7bd3de632415eb2967a19f2aca3a155c4af6afc70ddca76afc1200bd7e3ceb17");
        strs[16] = StringDecoder.decode("HAX-57c4d29be70bdebb23bd34e4527bace66f3baff99e3f4c0c942dc4540af7b96b");
        strs[17] = StringDecoder.decode("HAX-dcaab8d6fc8be9d36f2fdcb252020cd08bd22f46a0f0a9e5c679cc60edef35014f5b16347e6c64c0af369c3270e30489");
        strs[18] = StringDecoder.decode("HAX-04cf442e7c056ac6872f375bce042111b78d02b7342813ce65453af3b846cf52");
        strs[19] = StringDecoder.decode("HAX-90a43f41830638c7231b5f52a5d7fa4103a84fed97163f74260206bc0a9ce5d42f578e4f1403ef0a5998ba6658c28bfd126cd3aeebbfffc0b328703882c3b8ac");
        strs[20] = StringDecoder.decode("HAX-04cf442e7c056ac6872f375bce0421113eb9a14c04e37ccbc11935c8213ac5d2");
        strs[21] = StringDecoder.decode("HAX-90a43f41830638c7231b5f52a5d7fa41d6073259cd303437cddf8b501b53b6c76851ebb741c83efaf799fd89cace5601032dd2f88f81415a3d12b2cd0df29c50");
        strs[22] = StringDecoder.decode("HAX-04cf442e7c056ac6872f375bce0421117a08c0bec4d3917335a8ca4f20f4e564");
        strs[23] = StringDecoder.decode("HAX-90a43f41830638c7231b5f52a5d7fa4166961da23377e4e280a2165cc5b353ba2f578e4f1403ef0a5998ba6658c28bfd126cd3aeebbfffc0b328703882c3b8ac");
        strs[24] = StringDecoder.decode("HAX-04cf442e7c056ac6872f375bce0421116c2f4f815e57929eb25cc8f8a811d405");
        strs[25] = StringDecoder.decode("HAX-90a43f41830638c7231b5f52a5d7fa41fa6c899cad10a55bfea0de3485519d1c2f578e4f1403ef0a5998ba6658c28bfd126cd3aeebbfffc0b328703882c3b8ac");
        strs[26] = StringDecoder.decode("HAX-04cf442e7c056ac6872f375bce042111c5d4ce834217a7cf80452c4a2743ff36");
        strs[27] = StringDecoder.decode("HAX-90a43f41830638c7231b5f52a5d7fa41b6d9770abefc81a4689cc22f191059b36851ebb741c83efaf799fd89cace5601032dd2f88f81415a3d12b2cd0df29c50");
        strs[28] = StringDecoder.decode("HAX-04cf442e7c056ac6872f375bce0421117bb51910ee385a20ed4babf0bd45216e");
        strs[29] = StringDecoder.decode("HAX-90a43f41830638c7231b5f52a5d7fa41d3dfa69683c055c0fb3b7f49d77a750b4f669143b5f08351c480213e2c7244655006654d0390f7d98e59de9cd18b2a6d");
        strs[30] = StringDecoder.decode("HAX-04cf442e7c056ac6872f375bce0421110193ddb07cd489017e2dd5a3c8ff5874");
        strs[31] = StringDecoder.decode("HAX-90a43f41830638c7231b5f52a5d7fa41c97c00bcf4df7a7adf0c556be638e4f52f578e4f1403ef0a5998ba6658c28bfd126cd3aeebbfffc0b328703882c3b8ac");
        strs[32] = StringDecoder.decode("HAX-19a8d0d6665125e8fb5465701cb8e78e229c0906b876d5fad45ba8109dd4b83c");
        strs[33] = StringDecoder.decode("HAX-2303cfc49a72c1c004f20f065b15a3498d0e2886aec3e1a58587f0f21c929e61a876e1176d806e8c28ef132a8defbad3");
        strs[34] = StringDecoder.decode("HAX-f6d4c42c32902ee55c2a64402dadd38d60671593d95a7b3081296bdde31d0f87");
        strs[35] = StringDecoder.decode("HAX-9e14921022e06e65e5c602b14107573cd35ff7b79a3c9159cddd168509510a584f669143b5f08351c480213e2c7244655006654d0390f7d98e59de9cd18b2a6d");
        strs[36] = StringDecoder.decode("HAX-0dee5456d832ed46d17c8e64165c4c4c60671593d95a7b3081296bdde31d0f87");
        strs[37] = StringDecoder.decode("HAX-995712d2594e3853ae30e7087a2886951f4010d9284fa64c21bc5008e4bb12c24f669143b5f08351c480213e2c7244655006654d0390f7d98e59de9cd18b2a6d");
        strs[38] = StringDecoder.decode("HAX-966302b073025b0ed985be3bb8cba13660510cd99979ca5cb7c0e7f64e825b6c");
        strs[39] = StringDecoder.decode("HAX-995712d2594e3853ae30e7087a2886955a3a5860d027a3f2a2c546a73b2dac7ceaa06c025c2f2c3ab499c0d9333550f5dfbca66480ba59abf8e01e555ac153c1");
        strs[40] = StringDecoder.decode("HAX-8ff427439ea8b4054b49de13c78389d29c19b89a396b67773b427702df452859");
        strs[41] = StringDecoder.decode("HAX-fa6e9a5f95ece1a7676645a81ac9fd941c2629aaa08a4f09921a8440b29091cf7bd3de632415eb2967a19f2aca3a155c4af6afc70ddca76afc1200bd7e3ceb17");
        strs[42] = StringDecoder.decode("HAX-99da7fdb53366ccefd9c5017594feb086ed0ec7911beaa95dde0bbddd844e82c");
        strs[43] = StringDecoder.decode("HAX-fb430408be80a36d371a698cd9a02aa469945755cf53872b201c5ba811ec628deaa06c025c2f2c3ab499c0d9333550f5dfbca66480ba59abf8e01e555ac153c1");
        strs[44] = StringDecoder.decode("HAX-8ddf493b7887c3c424d983eed280f40e60671593d95a7b3081296bdde31d0f87");
        strs[45] = StringDecoder.decode("HAX-ad31cdca3b56215706a9b67872744de1b158705f34166631b31314c713c4e8754f669143b5f08351c480213e2c7244655006654d0390f7d98e59de9cd18b2a6d");
        strs[46] = StringDecoder.decode("HAX-922734d094768d15edc12a34290b273f165167fce3a2eb14cd64f35af30a72ca");
        strs[47] = StringDecoder.decode("HAX-43426ae7d6764d0601b160d879391c1dfcbd50fad849cfe7d1f5cef6883390bb186cf2353ae00edcbc6d3fbc3228777c032dd2f88f81415a3d12b2cd0df29c50");
        strs[48] = StringDecoder.decode("HAX-0ddad8eadc264baa184f8c7b2768376a7e68daddfcb92d395413cf139ac49f9d");
        strs[49] = StringDecoder.decode("HAX-9733088c4604c2d10acf78f71a91a4d7d66a93c22346917128d12c8ad5664ff92f578e4f1403ef0a5998ba6658c28bfd126cd3aeebbfffc0b328703882c3b8ac");
        strs[50] = StringDecoder.decode("HAX-80d17d35072cf36a82e51f9f37b89d87879c99ec2d2521365d7c4f522e9bfd15");
        strs[51] = StringDecoder.decode("HAX-511d77090a9b9139e3e753686c48b84d6dc9f402a18be7522ea5186b0f5466931073912028158c463396d153e1ec5df0");
        // Entry 52 is the expected tag of layout 42, grid (136 - 2 * 42 = 52).
        strs[52] = StringDecoder.decode("HAX-6a16fac141ab67c65c8a2f528e21d4cd");
        strs[53] = StringDecoder.decode("HAX-a8dba1f5345e3d852033ba5083b923dbeaa06c025c2f2c3ab499c0d9333550f5dfbca66480ba59abf8e01e555ac153c1");
        strs[54] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deedf223432f46f6723c9f5f073f3e819bbf");
        strs[55] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f44225dacf80d1a24550f8235b83c0d8c783ac3bc801a85af5c56f19b3715b4531e8683d490327c09cf272dbcfefc8e1be1ed");
        strs[56] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed45aaaa91ebfba1ef4fa63eeba2e5d914");
        strs[57] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f4422661b80f26efcf579f504cefca07fb3bdeaa06c025c2f2c3ab499c0d9333550f5dfbca66480ba59abf8e01e555ac153c1");
        strs[58] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed2b41050dbbbe3cf5bba6c6bbf713d983");
        strs[59] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f4422cb04e6ffa8472aec8530acdc7cd671854f5b16347e6c64c0af369c3270e30489");
        strs[60] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed24f0135399f1fd0a15709a96fb8014d0");
        strs[61] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f4422929f50e0642489ebf9e22676e3b3f0577bd3de632415eb2967a19f2aca3a155c4af6afc70ddca76afc1200bd7e3ceb17");
        strs[62] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deedb45145992d1efb76498aefaadff65967");
        strs[63] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f4422c1cd4256680cbd7bbe24e7c8d29eefc17bd3de632415eb2967a19f2aca3a155c4af6afc70ddca76afc1200bd7e3ceb17");
        strs[64] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed93e12ca7a1899717f01f329581b9d960");
        strs[65] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f44224e77f3f78e03c362d53c7230a85b49ad7bd3de632415eb2967a19f2aca3a155c4af6afc70ddca76afc1200bd7e3ceb17");
        // Entry 66 is the expected tag of layout 35, fragment_root_tv (136 - 70 = 66).
        strs[66] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deede5d1970e7e18bd24aa9dc08e55c38d3b");
        strs[67] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f442234a21601c77cca7bd745a02e97b304064f669143b5f08351c480213e2c7244655006654d0390f7d98e59de9cd18b2a6d");
        strs[68] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deedd703219fadead48198bd77fe03bdf1beabd534b7d74cb649f7ab2a13d49edcf7");
        strs[69] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f44221a878ddaa379a2fd2bd8dfb1d7017faf28474513291b399f7adcf574c736201a5260e7ec6c2313cfec82dda72c10dc8a");
        strs[70] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deedc68507fdb718c7115b5f0423837b6d1e");
        strs[71] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f4422c67613a211435548515e43256c73153faf50c5ad566303c7e4e237b330f8fdca7cf41b734b71cc317c3a369c286f74df");
        strs[72] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed9e48c9316e82dc94a742cfa798c29301");
        strs[73] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f4422efaf9d1322df776ca2645842b08286847bd3de632415eb2967a19f2aca3a155c4af6afc70ddca76afc1200bd7e3ceb17");
        strs[74] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deeddf457a98c064d6927c362326e84ffa5364823956e0ce328660fc988cb2c11b95");
        strs[75] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f4422a8bed4bf78b938f15bbd3c2732ae5b005178f80ff7d78e772abbaf6b517d99b61073912028158c463396d153e1ec5df0");
        strs[76] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed55030dc780325cbf5a5bbb9e494b8e51");
        strs[77] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f44221350b6accc25acf8acbae5b5666d2eb94f669143b5f08351c480213e2c7244655006654d0390f7d98e59de9cd18b2a6d");
        strs[78] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed97cbbee80f6d2e8afeb564b345e426807cf41b734b71cc317c3a369c286f74df");
        strs[79] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f44222b6118e81791846cf28f1c8a74f465ab14513dd87f851c5eae6894a9388fa6fa40d9b29bd309657d30a78b737180f3f9");
        strs[80] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed69048fc8ed7600176d16593c1616fd97");
        strs[81] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f442293229ab9b1ae079b96d255fb7d1fbcfbfa2a99972dcbbcef5c35ed55255bfca3126cd3aeebbfffc0b328703882c3b8ac");
        strs[82] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deedbea791e2b408141d93b1f2494ad5fa6c0bc7599ab2bcdb2974ec1f044e68761a");
        strs[83] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f44223feddd907f40ceffbf5656b00ea3c91c819861ee7d3a6b3f2136f8050d1856344f5b16347e6c64c0af369c3270e30489");
        strs[84] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed3b8ab7f27ef96942cdc53ea832933fe6");
        strs[85] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f442234c9c1b360d3fb0e00d2a2123e4f1133af50c5ad566303c7e4e237b330f8fdca7cf41b734b71cc317c3a369c286f74df");
        strs[86] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed8292e2f667b059ebad9c371a4bd87a1c64823956e0ce328660fc988cb2c11b95");
        strs[87] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f4422223946fca209e7f0536b85c4760432d0576444a81f84ad4556740baa07eb4d5e1073912028158c463396d153e1ec5df0");
        strs[88] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed83253b840170ab4e33960d648f3ba0e4");
        strs[89] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f4422b3af01be1dda20df7a96c0fddfc5b6c74f669143b5f08351c480213e2c7244655006654d0390f7d98e59de9cd18b2a6d");
        // Entry 90 is the expected tag of layout 23, fragment_epg (136 - 46 = 90).
        strs[90] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed0589c3740dd2de207ab5ac23088eed82");
        strs[91] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f4422abbce86094c6045082f8b6edd6d11bf44f5b16347e6c64c0af369c3270e30489");
        strs[92] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed4311dfaa031ae2f89a5b4c248a4825fb");
        strs[93] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f44228eefb83b873909c1f124561d591f0dbf186cf2353ae00edcbc6d3fbc3228777c032dd2f88f81415a3d12b2cd0df29c50");
        strs[94] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed55d0d0587f7ab0eabe9110e2471d6cec3fe95e73f38b41824dd0aee881331feb");
        strs[95] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f44223a18692f5b7667814a3311691f1f14ab52235f957f647916a9cd5e05a98be7c93965bbb447f1540c9ed8f5478f41c232");
        strs[96] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed0aa6fd39d452e02c46824f942ddfd2c5");
        strs[97] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f442295686a559fed28ba02027b9a1bfaaf64eaa06c025c2f2c3ab499c0d9333550f5dfbca66480ba59abf8e01e555ac153c1");
        strs[98] = StringDecoder.decode("HAX-aad8dc4a5c843cfedcab303a8c52deed625b2a2fd897e1d824292ef35b432415");
        strs[99] = StringDecoder.decode("HAX-4d256db5155c7cf79989b873693f442204a8a49c6d13278af6f994c7e47daa67af50c5ad566303c7e4e237b330f8fdca7cf41b734b71cc317c3a369c286f74df");
        strs[100] = StringDecoder.decode("HAX-0b28b10dd218fbcbbd907b24de0cd2f259383599a2f7443335ce25aecd4e75ee");
        strs[101] = StringDecoder.decode("HAX-808adc1b3a4f4ddd68a308874d01899f9c386c634085d79dc1c06791243acb9c4f5b16347e6c64c0af369c3270e30489");
        strs[102] = StringDecoder.decode("HAX-56dc6d25c1bc7fa99d83d53432706e3da3029936ef3195e9a08486b7b9a1a2ff");
        strs[103] = StringDecoder.decode("HAX-88490b8b2fdb685a417a613987c2ae82dcbea41f6f504a020a9df245a4f729a17bd3de632415eb2967a19f2aca3a155c4af6afc70ddca76afc1200bd7e3ceb17");
        strs[104] = StringDecoder.decode("HAX-f438f39fe69d6536a8df7412851fb056879c99ec2d2521365d7c4f522e9bfd15");
        strs[105] = StringDecoder.decode("HAX-4a200c94901b3075ce9a76d1dfd5a3712c0c3862cb7d775fb92bd9fec90e7c731073912028158c463396d153e1ec5df0");
        strs[106] = StringDecoder.decode("HAX-4e0fb357834816c930b57a6019f01c34bf5621fae34128d2d429a729abb45066");
        strs[107] = StringDecoder.decode("HAX-4a200c94901b3075ce9a76d1dfd5a37131591e2e8e9cad47e4e37eefc7d0d96fef20919d87b61e68b8d9ed42cdf99947a8a23c44c9f977c721090e80e316175a");
        strs[108] = StringDecoder.decode("HAX-50a7a09a6902e3a0ddb476a149ba4f310b683b0fc6ec12f676609e08b8e3060e");
        strs[109] = StringDecoder.decode("HAX-4a200c94901b3075ce9a76d1dfd5a3714c3ad63aaea2b4c505a723d7578462eba876e1176d806e8c28ef132a8defbad3");
        strs[110] = StringDecoder.decode("HAX-0976eaabdfecdf668fab99118b5c881da055dba06a4dd38e370253f2aa0783d77cf41b734b71cc317c3a369c286f74df");
        strs[111] = StringDecoder.decode("HAX-4a200c94901b3075ce9a76d1dfd5a371e8743b723ab6bb957254109226019676588a6850050b3316528797ec03ea0aad40d9b29bd309657d30a78b737180f3f9");
        strs[112] = StringDecoder.decode("HAX-c3eac651f8406aa24c0444b0231c42e5592fb7a210b05248c12479e066b30aa1");
        strs[113] = StringDecoder.decode("HAX-4a200c94901b3075ce9a76d1dfd5a371a97111468f8d93aa5c3d2719b9a881c22681b9b86505749ddb876ddfea3fb0e5b6d315da21f659091464fd940f906476");
        strs[114] = StringDecoder.decode("HAX-2fa2908d737d475d5250fdf5d50c698dc250396ef2470a1eecae19f1ceda1be5");
        strs[115] = StringDecoder.decode("HAX-4a200c94901b3075ce9a76d1dfd5a37176bdaec4fc815508150a76c5111fca132681b9b86505749ddb876ddfea3fb0e5b6d315da21f659091464fd940f906476");
        strs[116] = StringDecoder.decode("HAX-fbfa29d89bc78538eed98e71d19e86156f3baff99e3f4c0c942dc4540af7b96b");
        strs[117] = StringDecoder.decode("HAX-4a200c94901b3075ce9a76d1dfd5a37124090b44adf484635e3465f3c3b506884f5b16347e6c64c0af369c3270e30489");
        strs[118] = StringDecoder.decode("HAX-fbfa29d89bc78538eed98e71d19e8615980314d0571256a77ec449242b7df2e0");
        strs[119] = StringDecoder.decode("HAX-4a200c94901b3075ce9a76d1dfd5a3713d526a1ad054e70ea789091385a8e4f8da2f0445f0a95d206b88dbc61b2ad852126cd3aeebbfffc0b328703882c3b8ac");
        strs[120] = StringDecoder.decode("HAX-0dc402199f3f45a3d32d52ffa8fa3604c04a142506ccd15559615047000b3bcf");
        strs[121] = StringDecoder.decode("HAX-4a200c94901b3075ce9a76d1dfd5a3710da95d111b7b729ebd2a48a4be060f931073912028158c463396d153e1ec5df0");
        strs[122] = StringDecoder.decode("HAX-c6ea24c4b8d4e7a8166904028c1c4ab11dcfc0338c600ce6c8c5e675c796869d");
        strs[123] = StringDecoder.decode("HAX-4a200c94901b3075ce9a76d1dfd5a371e3a2c6bbc9d824cc3e06f1b87cd1c7efc3bc801a85af5c56f19b3715b4531e8683d490327c09cf272dbcfefc8e1be1ed");
        strs[124] = StringDecoder.decode("HAX-1dc05d82353aeb2188f1fb52a954f1142b2432c920a3182dcd913248e2417d17");
        strs[125] = StringDecoder.decode("HAX-4a200c94901b3075ce9a76d1dfd5a3713df8575366f3a09be5aaad3638a542f2f2ddb9bd9cd37eb3e3541771bbbf2850032dd2f88f81415a3d12b2cd0df29c50");
        strs[126] = StringDecoder.decode("HAX-a297ef239650d491dfb4a362445b490f59383599a2f7443335ce25aecd4e75ee");
        strs[127] = StringDecoder.decode("HAX-b799904cf3c323184b9e3a1491098e6fca78c0a30a602f25f2d528c43a7fef6d4f5b16347e6c64c0af369c3270e30489");
        strs[128] = StringDecoder.decode("HAX-8342b7687bfdb11b74552d939c333ac159383599a2f7443335ce25aecd4e75ee");
        strs[129] = StringDecoder.decode("HAX-0f4992d8f9152d5e1f815fb1545191e211f07cc0cf2611730ba1c20f8e2b070e4f5b16347e6c64c0af369c3270e30489");
        strs[130] = StringDecoder.decode("HAX-a2bc13d27b49ee2bc9b5e45bf6668ef31b06e3625b3dc9348ad43739f0f030b7");
        strs[131] = StringDecoder.decode("HAX-e4809bdf044daf09a063a950f63357ab2b86bd6c0cb50771ea1a90656841041a186cf2353ae00edcbc6d3fbc3228777c032dd2f88f81415a3d12b2cd0df29c50");
        strs[132] = StringDecoder.decode("HAX-1351975e6a3848ce6c86b618e41adf4fa7353bcfccb171a700e63158ef5943ca");
        strs[133] = StringDecoder.decode("HAX-230b108f879800305c8ad0f83b597c6a27c47202fa34d17bf61efe883a3a84a34f5b16347e6c64c0af369c3270e30489");
        // Entry 134 is the expected tag of layout 1, actor_card, and is the last tag slot; entry
        // 135 is its message prefix.
        strs[134] = StringDecoder.decode("HAX-fc636fff85e8531a252973dc8fafbfc7879c99ec2d2521365d7c4f522e9bfd15");
        strs[135] = StringDecoder.decode("HAX-230b108f879800305c8ad0f83b597c6a70bf2932930e7fa15623affc89d71f071073912028158c463396d153e1ec5df0");
        // Entry 136 is the only entry not paired with a layout number; both getDataBinder
        // overloads use it as the message for a root view without a tag.
        strs[136] = StringDecoder.decode("HAX-4260a4bbde294faf4e6e11746983060ba8324d4f3482737b72997ff73e039450");
        // The array is assigned to the field only after all 137 slots are written, as the last
        // step of class initialization.
        stringTable = strs;
    }
}
