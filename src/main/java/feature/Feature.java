/*
 * Declares no members; it inherits everything, including toString, from Object.
 */
package feature;

public class Feature {
}
