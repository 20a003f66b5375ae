/*
 * Mutable description of an HTTP request: a base URL plus path, string query parameters and a JSON
 * body. init must be called before any put, get or build method, because it creates the parameter
 * map and the JSON object. buildUrlWithParams joins the pieces into a GET-style URL, and the valid
 * flag is only stored for callers.
 */
package com.brarotra.framework.network;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest
{
	private String baseUrl;
	private String path;
	private HashMap params;
	private JSONObject json;
	private boolean valid;

	public String getPath()
	{
		return path;
	}

	public void setBaseUrl(String baseUrl)
	{
		this.baseUrl = baseUrl;
	}

	public void putJson(String key, Object value)
	{
		// Null keys or values are dropped without notice, and so is any JSONException from the
		// put.
		if (key == null || value == null)
			return;
		try
		{
			json.put(key, value);
		}
		catch (JSONException e)
		{
		}
	}

	public void init(String baseUrl, String path)
	{
		this.baseUrl = baseUrl;
		this.path = path;
		params = new HashMap();
		json = new JSONObject();
	}

	public void putAllJson(JSONObject sourceJson)
	{
		try
		{
			if (sourceJson != null)
			{
				Iterator<String> iter = sourceJson.keys();
				while (iter.hasNext())
				{
					String key = iter.next();
					// Copies key by key, so keys already present in the body are overwritten by
					// sourceJson's values.
					json.put(key, sourceJson.get(key));
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	public void setValid(boolean valid)
	{
		this.valid = valid;
	}

	public String getBaseUrl()
	{
		return this.baseUrl;
	}

	public String getParam(String key)
	{
		return (String) params.get(key);
	}

	public void putParam(String key, String value)
	{
		if (key == null || value == null)
			return;
		params.put(key, value);
	}

	public void removeParam(String key)
	{
		params.remove(key);
	}

	public boolean isValid()
	{
		return this.valid;
	}

	public JSONObject getJson()
	{
		return json;
	}

	public String getUrl()
	{
		// Plain concatenation with no slash inserted, so the base or the path must carry its own
		// separator.
		return baseUrl + path;
	}

	public String buildUrlWithParams()
	{
		StringBuilder url = new StringBuilder();
		url.append(this.baseUrl);
		url.append(this.path);

		if (!params.isEmpty())
		{
			url.append('?');

			boolean firstParam = true;
			// Parameters follow HashMap iteration order and are appended without URL encoding. For
			// example, a=1 and b=2 give ?a=1&b=2, in either order.
			for (Object param : params.entrySet())
			{
				if (!firstParam)
					url.append('&');
				else
					firstParam = false;

				Map.Entry<String, String> entry = (Map.Entry<String, String>) param;
				url.append(entry.getKey()).append('=').append(entry.getValue());
			}
		}

		return url.toString();
	}
}
