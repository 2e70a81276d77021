/*
 * Compares list items for a diffing adapter, with itemType choosing the item class and the rules
 * that apply. areItemsTheSame decides identity, mostly by full equality. areContentsTheSame
 * decides whether a matched item's contents are unchanged, usually by a narrower key such as an
 * identifier, id, state or runtime class. Each typed branch casts both arguments to its class, so
 * mixing item kinds under one itemType throws ClassCastException.
 */
package app.calralio;

import androidx.fragment.app.x_2;

import app.vod.details.HeaderAction;
import app.vod.details.RowItem;

import diff.ItemDiffer;

import app.flow.LiveTvFragment2;

import app.livetv.ChannelWrapper;

import app.movie.Category;
import app.movie.Channel;
import model.Checks;
import app.movie.Group;
import app.movie.SystemGroup;
import app.movie.UserGroup;

import reorder.ReorderItem;

import stomp.SettingsItem;

public final class ItemSpec extends ItemDiffer {
    // Selects which kind of item this callback compares.
    public final int itemType;

    /**
     * Types 0 to 4 compare whole objects with Checks.areEqual, type 7 compares ids only, and types
     * 5 and 6 never report the same item.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.itemType) {
            default: {
                Checks.checkNotNullParameter(oldItem, "oldItem");
                Checks.checkNotNullParameter(newItem, "newItem");
                // Any itemType outside 0 to 7 falls back to plain equality on the uncast objects.
                return Checks.areEqual(oldItem, newItem);
            }
            case 7: {
                ReorderItem reorderItem = (ReorderItem)oldItem;
                ReorderItem reorderItem2 = (ReorderItem)newItem;
                Checks.checkNotNullParameter(reorderItem, "oldItem");
                Checks.checkNotNullParameter(reorderItem2, "newItem");
                // Matching by id keeps a reorder entry identified when its other fields change.
                return Checks.areEqual(reorderItem.id, reorderItem2.id);
            }
            case 6: {
                HeaderAction headerAction = (HeaderAction)oldItem;
                HeaderAction headerAction2 = (HeaderAction)newItem;
                Checks.checkNotNullParameter(headerAction, "oldItem");
                Checks.checkNotNullParameter(headerAction2, "newItem");
                // Always false, so no two header actions are treated as the same item.
                return false;
            }
            case 5: {
                RowItem rowItem = (RowItem)oldItem;
                RowItem rowItem2 = (RowItem)newItem;
                Checks.checkNotNullParameter(rowItem, "oldItem");
                Checks.checkNotNullParameter(rowItem2, "newItem");
                return false;
            }
            case 4: {
                actions.SettingsItem settingsItem = (actions.SettingsItem)oldItem;
                actions.SettingsItem settingsItem2 = (actions.SettingsItem)newItem;
                Checks.checkNotNullParameter(settingsItem, "oldItem");
                Checks.checkNotNullParameter(settingsItem2, "newItem");
                return Checks.areEqual(settingsItem, settingsItem2);
            }
            case 3: {
                SettingsItem settingsItem = (SettingsItem)oldItem;
                SettingsItem settingsItem3 = (SettingsItem)newItem;
                Checks.checkNotNullParameter(settingsItem, "oldItem");
                Checks.checkNotNullParameter(settingsItem3, "newItem");
                return Checks.areEqual(settingsItem, settingsItem3);
            }
            case 2: {
                Group group = (Group)oldItem;
                Group group2 = (Group)newItem;
                Checks.checkNotNullParameter(group, "oldItem");
                Checks.checkNotNullParameter(group2, "newItem");
                return Checks.areEqual(group, group2);
            }
            case 1: {
                ChannelWrapper channelWrapper = (ChannelWrapper)oldItem;
                ChannelWrapper channelWrapper2 = (ChannelWrapper)newItem;
                Checks.checkNotNullParameter(channelWrapper, "oldItem");
                Checks.checkNotNullParameter(channelWrapper2, "newItem");
                return Checks.areEqual(channelWrapper, channelWrapper2);
            }
            // Case 0 has no body and leaves the switch, reaching the Channel comparison below.
            case 0: 
        }
        Channel channel = (Channel)oldItem;
        Channel channel2 = (Channel)newItem;
        Checks.checkNotNullParameter(channel, "oldItem");
        Checks.checkNotNullParameter(channel2, "newItem");
        return Checks.areEqual(channel, channel2);
    }

    /**
     * Content checks use narrower keys than identity. The default and types 5 and 4 compare
     * runtime classes, 7 the state field, 6 is always true, 3 compares ids, 2 a per-subtype key, 1
     * group and channel identifier, and 0 the channel identifier.
     */
    @Override
    public final boolean areContentsTheSame(Object object, Object object2) {
        switch (this.itemType) {
            default: {
                Checks.checkNotNullParameter(object, "oldItem");
                Checks.checkNotNullParameter(object2, "newItem");
                // Only the runtime class counts here, so two different strings match.
                return object.getClass() == object2.getClass();
            }
            case 7: {
                ReorderItem reorderItem = (ReorderItem)object;
                ReorderItem reorderItem2 = (ReorderItem)object2;
                Checks.checkNotNullParameter(reorderItem, "oldItem");
                Checks.checkNotNullParameter(reorderItem2, "newItem");
                // state is compared with ==, which for objects means identity.
                return reorderItem.state == reorderItem2.state;
            }
            case 6: {
                HeaderAction headerAction = (HeaderAction)object;
                HeaderAction headerAction2 = (HeaderAction)object2;
                Checks.checkNotNullParameter(headerAction, "oldItem");
                Checks.checkNotNullParameter(headerAction2, "newItem");
                return true;
            }
            case 5: {
                RowItem rowItem = (RowItem)object;
                RowItem rowItem2 = (RowItem)object2;
                Checks.checkNotNullParameter(rowItem, "oldItem");
                Checks.checkNotNullParameter(rowItem2, "newItem");
                return rowItem.getClass() == rowItem2.getClass();
            }
            case 4: {
                actions.SettingsItem settingsItem = (actions.SettingsItem)object;
                actions.SettingsItem settingsItem2 = (actions.SettingsItem)object2;
                Checks.checkNotNullParameter(settingsItem, "oldItem");
                Checks.checkNotNullParameter(settingsItem2, "newItem");
                return settingsItem.getClass() == settingsItem2.getClass();
            }
            case 3: {
                SettingsItem settingsItem = (SettingsItem)object;
                SettingsItem settingsItem3 = (SettingsItem)object2;
                Checks.checkNotNullParameter(settingsItem, "oldItem");
                Checks.checkNotNullParameter(settingsItem3, "newItem");
                return settingsItem.id == settingsItem3.id;
            }
            case 2: {
                boolean bl;
                Group group = (Group)object;
                Group group2 = (Group)object2;
                Checks.checkNotNullParameter(group, "oldItem");
                Checks.checkNotNullParameter(group2, "newItem");
                // Each Group subtype has its own key: Category its identifier, SystemGroup its
                // kind, UserGroup its id. An old Category against a new SystemGroup returns false.
                if (group instanceof Category) {
                    if (!(group2 instanceof Category)) return false;
                    object = (Category)group2;
                    object2 = (Category)group;
                    return Checks.areEqual(((Category)object).identifier, ((Category)object2).identifier);
                }
                if (group instanceof SystemGroup) {
                    if (!(group2 instanceof SystemGroup)) return false;
                    boolean bl2 = ((SystemGroup)group2).kind == ((SystemGroup)group).kind;
                    return bl2;
                }
                if (group instanceof UserGroup) return (bl = group2 instanceof UserGroup) && Checks.areEqual(((UserGroup)group2).id, ((UserGroup)group).id);
                // A Group that is none of the three subtypes throws x_2.
                throw new x_2((Object)null);
            }
            case 1: {
                object = (ChannelWrapper)object;
                object2 = (ChannelWrapper)object2;
                Checks.checkNotNullParameter(object, "oldItem");
                Checks.checkNotNullParameter(object2, "newItem");
                // Both conditions must hold: the two groups pass
                // LiveTvFragment2.channelsSpacing.matches, and the wrapped channels share an
                // identifier.
                return LiveTvFragment2.channelsSpacing.matches(((ChannelWrapper)object).group, ((ChannelWrapper)object2).group) && Checks.areEqual(((ChannelWrapper)object).channel.identifier, ((ChannelWrapper)object2).channel.identifier);
            }
            case 0: 
        }
        // Channels with equal identifiers count as unchanged even if other fields differ.
        object = (Channel)object;
        object2 = (Channel)object2;
        Checks.checkNotNullParameter(object, "oldItem");
        Checks.checkNotNullParameter(object2, "newItem");
        return Checks.areEqual(((Channel)object).identifier, ((Channel)object2).identifier);
    }

    /**
     * n becomes itemType. Values 0 to 7 choose typed branches, and any other value the generic
     * default.
     */
    public ItemSpec(int n) {
        this.itemType = n;
    }
}
