/*
 * Reads background and touch paths from a project folder. It tries the file "vfxxxxx.json" first,
 * then the "vfx" object inside config.json, and otherwise falls back to DEFAULT with both paths
 * empty, so load never returns null.
 */
package app.render2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.File;

import org.json.JSONObject;

import ads.util.FileUtils;

public class VfxConfig
{
	@SerializedName("background")
	public String backgroundPath;
	@SerializedName("touch")
	public String touchPath;

	public static final VfxConfig DEFAULT;

	static
	{
		VfxConfig defaultConfig = new VfxConfig();

		defaultConfig.backgroundPath = "";
		defaultConfig.touchPath = "";

		DEFAULT = defaultConfig;

	}

	public static VfxConfig load( String projectPath)
	{
		Gson gson = new Gson();
		String vfxPath = projectPath + File.separator + "vfxxxxx.json";
		String fileContent = FileUtils.readFileToString(vfxPath);
		// Gson returns null for null or empty content, which sends load on to config.json.
		// Exceptions from reading or parsing this first file are not caught here.
		VfxConfig result = gson.fromJson(fileContent, VfxConfig.class);

		if (result == null)
		{
			try
			{
				String packageContent = FileUtils.readFileToString(projectPath + File.separator + "config.json");
				JSONObject packageJson = new JSONObject(packageContent);
				JSONObject vfxJson = packageJson.getJSONObject("vfx");

				String vfxJsonString = vfxJson.toString();
				gson = new Gson();
				result = gson.fromJson(vfxJsonString, VfxConfig.class);

				// Only the config.json result must carry both paths. Any failure in this branch,
				// thrown or rejected, ends in DEFAULT.
				if (result == null || result.backgroundPath == null || result.touchPath == null)
				{
					result = null;
				}
			}
			catch (Exception error)
			{
				result = null;
			}
		}

		if (result == null)
		{
			result = DEFAULT;
		}

		return result;
	}
}
