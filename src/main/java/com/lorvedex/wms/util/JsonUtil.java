package com.lorvedex.wms.util;

import java.util.List;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.cfg.CoercionAction;
import com.fasterxml.jackson.databind.cfg.CoercionInputShape;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Turns the grid's rows, posted as a JSON array, into beans; the excluded keys and any key the
 * bean does not have are skipped, and empty strings become null.
 */
public class JsonUtil {

	/**
	 * Shared and configured once. Keys the bean lacks are ignored instead of failing the read.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
			.setDateFormat(new LenientDateFormat());

	static {
		// Sets the default for all types: empty-string input is coerced to null.
		MAPPER.coercionConfigDefaults().setCoercion(CoercionInputShape.EmptyString, CoercionAction.AsNull);
	}

	public static <T> List<T> toObjectList(String jsonArray, Class<T> clazz, String[] excludes) {
		try {
			JsonNode rows = MAPPER.readTree(jsonArray);
			// Null excludes keeps every key.
			if (excludes != null) {
				// Each element must be a JSON object. Any other element fails the cast and comes
				// out as IllegalArgumentException.
				for (JsonNode row : rows) {
					((ObjectNode) row).remove(java.util.Arrays.asList(excludes));
				}
			}
			return MAPPER.convertValue(rows,
					MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
		} catch (Exception e) {
			// Both malformed JSON and conversion errors surface as IllegalArgumentException
			// wrapping the cause.
			throw new IllegalArgumentException(e);
		}
	}
}
