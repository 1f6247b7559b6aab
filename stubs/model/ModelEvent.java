// Stand-in for a library event type (a parameter type of AppUtils' abstract onModelEvent).
package model;

public class ModelEvent {
}
