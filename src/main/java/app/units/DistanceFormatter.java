/*
 * Turns a raw distance into styled text in either a large or a small unit of the chosen unit
 * system. The constructor fixes the locale, the localized unit names and the unit pair. format
 * converts the distance through the shared conversion factors and picks a unit and precision by
 * thresholds. buildSpannable then styles the number and shrinks the unit name.
 */
package app.units;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import app.conversion.UnitConverter;
import app.locale.LocaleHelper;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

public final class DistanceFormatter {
   public final HashMap unitNames = new HashMap();
   public final String largeUnit;
   public final NumberFormat numberFormat;
   public final int roundingStep;
   public final String smallUnit;

   public DistanceFormatter(Context context, String language, String unitSystem, int roundingStep) {
      this.roundingStep = roundingStep;
      this.unitNames.put("kilometers", context.getString(2131755096));
      this.unitNames.put("meters", context.getString(2131755151));
      this.unitNames.put("miles", context.getString(2131755152));
      this.unitNames.put("feet", context.getString(2131755091));
      Locale locale;
      // A null language falls back to the helper's locale for the context.
      if (language == null) {
         locale = LocaleHelper.getLocale(context);
      } else {
         locale = new Locale(language);
      }

      locale.getLanguage();
      this.numberFormat = NumberFormat.getNumberInstance(locale);
      // Any system other than imperial or metric, including null, is replaced by the one the
      // helper reports for the context.
      if (!"imperial".equals(unitSystem) && !"metric".equals(unitSystem)) {
         unitSystem = LocaleHelper.getUnitSystem(context);
      }

      String large;
      if ("imperial".equals(unitSystem)) {
         large = "miles";
      } else {
         large = "kilometers";
      }

      this.largeUnit = large;
      String small = "meters";
      if ("imperial".equals(unitSystem)) {
         small = "feet";
      }

      this.smallUnit = small;
   }

   public final SpannableString buildSpannable(String value, String unit) {
      // A unit key missing from the map formats as the text null; value must be non-null because
      // its length sets the span ranges.
      String text = String.format("%s %s", value, this.unitNames.get(unit));
      SpannableString spannable = new SpannableString(text);
      spannable.setSpan(new StyleSpan(1), 0, value.length(), 33);
      // The second span starts after the separating space, so only the unit name is shrunk.
      spannable.setSpan(new RelativeSizeSpan(0.65F), value.length() + 1, spannable.length(), 33);
      return spannable;
   }

   public final SpannableString format(double distance) {
      String small = this.smallUnit;
      String smallKey = small == null ? "kilometers" : small;
      HashMap factors = UnitConverter.factors;
      // Both values divide by the meters factor and then scale by the target unit's factor.
      double smallBase = distance / (Double) factors.get("meters");
      double smallValue = (Double) factors.get(smallKey) * smallBase;
      String large = this.largeUnit;
      String largeKey = large != null ? large : "kilometers";
      double largeBase = distance / (Double) factors.get("meters");
      double largeValue = (Double) factors.get(largeKey) * largeBase;
      NumberFormat format = this.numberFormat;
      // Above 10 large units the fraction is dropped. The number format is shared, so each branch
      // sets its fraction digits before formatting.
      if (largeValue > 10.0D) {
         format.setMaximumFractionDigits(0);
         return this.buildSpannable(format.format(largeValue), large);
      }

      if (smallValue < 401.0D) {
         // short distances are shown in the small unit, rounded down to the step but never below one step
         int rounded = (int)Math.round(smallValue);
         int step = this.roundingStep;
         int stepped = rounded / step * step;
         return this.buildSpannable(String.valueOf(stepped >= step ? stepped : step), small);
      }

      // Between the two thresholds, the large unit is shown with one decimal.
      format.setMaximumFractionDigits(1);
      return this.buildSpannable(format.format(largeValue), large);
   }
}
