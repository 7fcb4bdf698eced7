package app.stream.copy;

import app.response.ResponseBody2;

/**
 * Response body with no content.
 */
public abstract class EmptySource extends ResponseBody2 {
}
