/*
 * An empty class with no fields and only the default constructor.
 */
package cloud.fennolor.center.model;

public class CheckInResponse {

}
