package app.core;

/** Table of navigation routes handed to the app component. */
public interface RouteTable {
}
