package app.learning.model;

/**
 * An entry of the list AppController keeps for the screens (getItems/setItems); nothing reads
 * its members yet.
 */
public class Item {
}
