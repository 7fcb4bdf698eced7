package config;

import org.json.JSONObject;

import project.ProjectConfig;

/** Stand-in for the OT pub-sub analytics SDK's project config manager. */
public class ConfigEntityManager {
    /** Serialises a project config for the "loc_config" map; this stand-in knows no fields. */
    public JSONObject toJson(ProjectConfig config) {
        return new JSONObject();
    }
}
