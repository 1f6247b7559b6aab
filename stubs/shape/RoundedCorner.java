// Stand-in for Material's RoundedCornerTreatment.
package shape;

import model.CornerTreatment;

public class RoundedCorner extends CornerTreatment {
}
