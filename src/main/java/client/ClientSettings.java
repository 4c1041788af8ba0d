/*
 * A final class with no fields or methods beyond its default constructor.
 */
package client;

public final class ClientSettings {
}
