/*
 * Binds one translation row: it sets the text size from stored preferences, shows the translator
 * name for the holder's position, and shows the translation text with literal \n sequences turned
 * into line breaks. When the adapter's selectedNumber is 5, every match of the adapter's
 * modeCallback pattern is coloured and bolded with a colour resolved from the theme once per
 * holder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources.Theme;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taldario.arabicbanglaquran.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TranslationViewHolder extends BaseViewHolder {
    public int highlightColor;
   public final TextView translationView;
   public final TextView translatorView;
   public final MultiModeAdapter adapter;

   public TranslationViewHolder(MultiModeAdapter adapterExtra, View itemView) {
      super(itemView);
      this.adapter = adapterExtra;
      this.translationView = (TextView)itemView.findViewById(R.id.transtextview);
      this.translatorView = (TextView)itemView.findViewById(R.id.translator);
      // In a new holder highlightColor is still 0, so in mode 5 the theme's searchTextColor is
      // resolved once here rather than on every bind.
      if(this.highlightColor == 0 && adapterExtra.selectedNumber == 5) {
         TypedValue typedValue = new TypedValue();
         Context context = itemView.getContext();
         Theme theme = context.getTheme();
         // With resolveRefs set to true, a reference attribute is followed, so data holds the
         // final colour value.
         theme.resolveAttribute(R.attr.searchTextColor, typedValue, true);
         this.highlightColor = typedValue.data;
      }

   }

   @Override
   public final void bind(Track pageModel, Track dleData, Track extraData) {
      // Fails fast if no data object is passed; entries are read from it below.
      dleData.getClass();
      MultiModeAdapter adapter = this.adapter;
      Object application = adapter.data;
      // The setting is read on every bind, so a changed size applies at the next rebind; it must
      // be a Number and is applied in sp.
      Object translationFont = PrefsRepository.dispatcherHolder.getInstance((Application)application).getFontSizes().get("translationfontsize");
      translationFont.getClass();
      int fontSize = ((Number)translationFont).intValue();
      TextView translationView = this.translationView;
      translationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)fontSize);
      List result = dleData.entries;
      // Entries are indexed by the holder's adapter position, so the list must have at least as
      // many items as the adapter shows.
      String translator = ((TextRecord)result.get(this.getAdapterPosition())).name;
      this.translatorView.setText(translator);
      if(adapter.selectedNumber == 5) {
         String text = ((TextRecord)result.get(this.getAdapterPosition())).text;
         // Stored text contains the two characters backslash and n; this turns each pair into a
         // real line break.
         text = TextUtils2.replace(text, "\\n", "\n");
         // Flag 2 is Pattern.CASE_INSENSITIVE. The query is compiled as a regular expression, so
         // its special characters take on pattern meaning.
         Pattern pattern = Pattern.compile((String)adapter.modeCallback, 2);
         String empty = "";
         Matcher matcher = pattern.matcher(empty);
         SpannableString spannableString = new SpannableString(text);
         matcher.reset(text);

         // Each match gets a colour span and a bold span (style 1 is bold) over the same range;
         // for example, the query god on "God is God" marks 0–3 and 7–10.
         while(matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            int color = this.highlightColor;
            ForegroundColorSpan spanColor = new ForegroundColorSpan(color);
            spannableString.setSpan(spanColor, start, end, 0);
            StyleSpan styleSpan = new StyleSpan(1);
            spannableString.setSpan(styleSpan, start, end, 0);
         }

         translationView.setText(spannableString);
      } else {
         String text = ((TextRecord)result.get(this.getAdapterPosition())).text;
         text = TextUtils2.replace(text, "\\n", "\n");
         translationView.setText(text);
      }
   }
}
