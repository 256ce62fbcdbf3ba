/*
 * Backs a list view in one of three modes chosen by a constructor byte: 0 and 1 show reciters, and
 * any other value shows store items. onCreateViewHolder wraps an inflated row in a holder specific
 * to the mode. onBindViewHolder casts the holder back, reads the item at the holder's adapter
 * position from items, loads a bundled asset image with Glide and attaches a click listener. items
 * must be assigned before binding; only mode 0 treats a null list as empty.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldario.arabicbanglaquran.R;

import java.util.AbstractList;
import java.util.List;
import java.util.Objects;

public final class StoreListAdapter extends ItemAdapterBase {
   public List items;
   public final byte viewType;

   public StoreListAdapter(byte viewTypeExtra) {
      super();
      this.viewType = viewTypeExtra;
   }

   @Override
   public final void onBindViewHolder(ViewHolder data, int extraRaw) {
      byte data1 = this.viewType;
      // This is the label for ar; the switch below keeps it for ar, replaces it for bn and en, and
      // shows ### for any other code. A null language code would throw in the string switch.
      String language = "\u0986\u09b0\u09ac\u09bf";
      switch(data1) {
      case 0: {
         ReciterViewHolder holder = (ReciterViewHolder)data;
         View itemView = holder.itemView;
         StoreListAdapter adapter = holder.adapter;
         AbstractList list = (ReciterList)adapter.items;
         // Only mode 0 skips binding when items is null; mode 1 and store items dereference the
         // list unchecked.
         if(list != null) {
            Object item = list.get(holder.getAdapterPosition());
            // getClass() makes a null entry throw before the cast.
            item.getClass();
            Reciter reciter = (Reciter)item;
            Glide.with(itemView.getContext())
                  .load(Uri.parse("file:///android_asset/reciter/" + reciter.id + ".jpg")).into(holder.imageView);
            TextView languageView = holder.languageView;
            switch(reciter.language) {
            case "ar":
               break;
            case "bn":
               language = "\u09ac\u09be\u0982\u09b2\u09be";
               break;
            case "en":
               language = "\u0987\u0982\u09b0\u09c7\u099c\u09bf";
               break;
            default:
               language = "###";
               break;
            }
            languageView.setText(language);
            holder.nameView.setText(reciter.name);
            // Each mode passes its own code to the item listener: 2 here, 7 for mode 1, and 6 for
            // store items.
            itemView.setOnClickListener(new RowClickListener(adapter, holder, reciter, (byte)2));
         }
         return;
      }
      case 1: {
         StoreReciterViewHolder holder = (StoreReciterViewHolder)data;
         StoreListAdapter adapter = holder.adapter;
         Object item = ((ReciterList)adapter.items).get(holder.getAdapterPosition());
         item.getClass();
         Reciter reciter = (Reciter)item;
         View itemView = holder.itemView;
         Glide.with(itemView.getContext())
               .load(Uri.parse("file:///android_asset/reciter/" + reciter.id + ".jpg")).into(holder.imageView);
         TextView languageView = holder.languageView;
         switch(reciter.language) {
         case "ar":
            break;
         case "bn":
            language = "\u09ac\u09be\u0982\u09b2\u09be";
            break;
         case "en":
            language = "\u0987\u0982\u09b0\u09c7\u099c\u09bf";
            break;
         default:
            language = "###";
            break;
         }
         languageView.setText(language);
         holder.nameView.setText(reciter.name);
         itemView.setOnClickListener(new RowClickListener(adapter, holder, reciter, (byte)7));
         return;
      }
      default: {
         StoreItemViewHolder holder = (StoreItemViewHolder)data;
         StoreListAdapter adapter = holder.adapter;
         StoreItem item = (StoreItem)adapter.items.get(holder.getAdapterPosition());
         View itemView = holder.itemView;
         Glide.with(itemView.getContext())
               .load(Uri.parse("file:///android_asset/other/" + (int)item.id + ".jpg")).into(holder.imageView);
         holder.titleView.setText(item.title);
         holder.subtitleView.setText(item.subtitle);
         itemView.setOnClickListener(new RowClickListener(adapter, holder, item, (byte)6));
         return;
      }
      }
   }

   @Override
   public final ViewHolder onCreateViewHolder(ViewGroup parent, int extraRaw) {
      byte data = this.viewType;
      LayoutInflater data2;
      switch(data) {
      // All three modes inflate store_list_item_reciter, and only the holder type differs. Passing
      // false leaves attaching the row to the list, while parent supplies the layout parameters.
      case 0:
         data2 = (LayoutInflater)ViewUtils.getSystemService(parent, "layout_inflater");
         return new ReciterViewHolder(this,
               Objects.requireNonNull(data2.inflate(R.layout.store_list_item_reciter, parent, false)));
      case 1:
         data2 = (LayoutInflater)ViewUtils.getSystemService(parent, "layout_inflater");
         return new StoreReciterViewHolder(this,
               Objects.requireNonNull(data2.inflate(R.layout.store_list_item_reciter, parent, false)));
      default:
         data2 = (LayoutInflater)ViewUtils.getSystemService(parent, "layout_inflater");
         return new StoreItemViewHolder(this,
               Objects.requireNonNull(data2.inflate(R.layout.store_list_item_reciter, parent, false)));
      }
   }

   @Override
   public final int getItemCount() {
      byte data = this.viewType;
      int returnValue;
      switch(data) {
      case 0:
         List data2 = this.items;
         if(data2 != null) {
            data2 = (ReciterList)data2;
            returnValue = data2.size();
            return returnValue;
         }
         // A null list in mode 0 counts as zero rows, which matches the null check in
         // onBindViewHolder.
         returnValue = 0;
         return returnValue;
      case 1:
         List items = this.items;
         // Mode 1 and the default case assume items is set; a null list throws here.
         items = (ReciterList)items;
         returnValue = items.size();
         return returnValue;
      default:
         items = this.items;
         returnValue = items.size();
         return returnValue;
      }
   }
}
