/*
 * Three priority levels; their ordinals follow declaration order, so DEFAULT is 0.
 */
package app.events;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
