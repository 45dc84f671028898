// Stand-in for the IM library's io.rong.imlib.AnnotationNotFoundException: thrown when a message
// type registered with the client carries no MessageTag.
package io.rong.imlib;

public class AnnotationNotFoundException extends Exception {
    public AnnotationNotFoundException() {
        super();
    }

    public AnnotationNotFoundException(String message) {
        super(message);
    }
}
