package project;

/** Stand-in for the OT pub-sub analytics SDK's per-project config entity. */
public class ProjectConfig {
}
