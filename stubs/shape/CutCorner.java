// Stand-in for Material's CutCornerTreatment.
package shape;

import model.CornerTreatment;

public class CutCorner extends CornerTreatment {
}
