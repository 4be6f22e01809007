/*
 * Base holder of an observer list without duplicates. Both mutators lock the list itself.
 */
package util.listener;

import java.util.ArrayList;

public abstract class ObserverList<Observer> {
    public final ArrayList<Observer> observers = new ArrayList();

    public void clearObservers() {
        synchronized (this.observers) {
            this.observers.clear();
        }
    }

    public void addObserver(Observer observer) {
        synchronized (this.observers) {
            // contains uses equals, so adding an equal observer twice keeps only one entry.
            if (!this.observers.contains(observer)) {
                this.observers.add(observer);
            }
        }
    }
}
