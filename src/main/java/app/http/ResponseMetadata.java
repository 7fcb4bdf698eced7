package app.http;

/**
 * Describes a response body's content. ResponseBody2 returns none by default, and no caller reads
 * any member of it.
 */
public class ResponseMetadata {
}
