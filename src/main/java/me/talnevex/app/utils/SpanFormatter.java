package me.talnevex.app.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanFormatter {

  private SpanFormatter() {
  }

  /**
   * Usage is similar to String#format() but with
   * minor exceptions and with support for spans.
   *
   * Some conversions are not supported.
   *
   * @return a SpannedString
   * @see String#format
   */
  public static SpannedString format(CharSequence format, Object... args) {
    return format(Locale.getDefault(), format, args);
  }

  /**
   * Usage is similar to String#format() but with
   * minor exceptions and with support for spans.
   *
   * Some conversions are not supported.
   *
   * @return a SpannedString
   * @see String#format
   */
  public static SpannedString format(Locale locale, CharSequence format, Object... args) {
    SpannableStringBuilder spanned = new SpannableStringBuilder(format);
    int i = -1;
    int start = 0;
    while (start < spanned.length()) {
      // The matcher is rebuilt on every pass because replace() changes the text it scans.
      final Matcher matcher = FORMAT_SEQUENCE.matcher(spanned);
      if (!matcher.find(start)) break;
      final int matcherStart = matcher.start();
      final int matcherEnd = matcher.end();
      final String argumentIndex = matcher.group(1);
      final String flags = matcher.group(2);
      final CharSequence substitute;
      final String conversion = matcher.group(3);
      switch (conversion) {
        case "%":
          substitute = "%";
          break;
        case "n":
          substitute = "\n";
          break;
        default:
          final Object arg;
          switch (argumentIndex) {
            // Falls through on purpose. After the increment, both cases read args[i]. A "<" before
            // any sequential specifier reads index -1 and throws.
            case "": // No argument index specified
              i++;
            case "<": // Reuse the previous sequential argument
              arg = args[i];
              break;
            default:
              // From javadoc: "Ordinarily, the format specifiers use sequential argument index,
              //                i.e. 1, 2, 3, ..."
              int argIndex = Integer.parseInt(argumentIndex.substring(0, argumentIndex.length() - 1)) - 1;
              arg = args[argIndex];
          }
          // Only %s with a Spanned argument keeps its spans. Every other case goes through
          // String.format and comes back as plain text.
          if (conversion.equals("s") && arg instanceof Spanned) {
            substitute = (Spanned) arg; // "format" the Spanned, preserving the spans
          } else {
            // Flags are passed back unchanged, e.g. "%05d".
            substitute = String.format(locale, "%" + flags + conversion, arg);
          }
          break;
      }

      spanned.replace(matcherStart, matcherEnd, substitute);
      // Scanning resumes after the inserted text, so a "%" produced by "%%" or by an argument is
      // never parsed again.
      start = matcherStart + substitute.length();
    }
    return new SpannedString(spanned);
  }

  /**
   * Simple regex to match the common usages of string formatting.
   *
   * Handles:
   * positional arguments and "<"
   * flags: any characters up to the conversion
   * conversions: single letters, '%' and two-letter date/time conversions
   */
  private static final Pattern FORMAT_SEQUENCE = Pattern.compile(
          "%([0-9]+\\$|<?)" +                        /* Argument index     */
          "([^a-zA-z%]*)" +                          /* Flags              */
          "([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");      /* Conversion         */
}
