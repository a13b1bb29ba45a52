// Stand-in for de.appsfactory.mvplib (not served): marker of the event interfaces that MVPEventEmitter delivers to
// every live presenter implementing them.
package de.appsfactory.mvplib.presenter;

public interface MVPEvents {
}
