// Stand-in for Material's shape CornerTreatment.
package model;

public class CornerTreatment {
}
