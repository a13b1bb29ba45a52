/*
 * Gson adapter that turns Joda DateTime values into JSON strings of epoch milliseconds and parses
 * them back. An empty string stands for a null date in both directions.
 */
package com.welletix.ausflug.persistence;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

/**
 * Date serializer and deserializer class, which uses Joda Time.
 */
public class DateSerializer implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {
	
	/*
	 * (non-Javadoc)
	 * @see com.google.gson.JsonDeserializer#deserialize(com.google.gson.JsonElement, java.lang.reflect.Type, com.google.gson.JsonDeserializationContext)
	 */
	@Override
	public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		String dateAsString = json.getAsString();
		// Empty input yields null, which mirrors serialize writing an empty string for a null
		// date.
		if (dateAsString == null || dateAsString.isEmpty()) {
			return null;
		}
		// Long.valueOf throws NumberFormatException on non-numeric text. The text "1000" becomes
		// one second after the epoch, in the default time zone.
		return new DateTime(Long.valueOf(dateAsString));
	}

	/*
	 * (non-Javadoc)
	 * @see com.google.gson.JsonSerializer#serialize(java.lang.Object, java.lang.reflect.Type, com.google.gson.JsonSerializationContext)
	 */
	@Override
	public JsonElement serialize(DateTime date, Type typeOfSrc, JsonSerializationContext context) {
		// The millisecond count is written as a string primitive, not a JSON number; for example,
		// one second after the epoch becomes "1000".
		String d = date == null ? "" : String.valueOf(date.getMillis());
		return new JsonPrimitive(d);
	}
	
}
