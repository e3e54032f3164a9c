// Stands in for Compressor (id.zelory:compressor 3.x), which is not served here: the list of
// constraints a compress() call applies, in order.
package id.zelory.compressor.constraint

class Compression {
    internal val constraints: MutableList<Constraint> = mutableListOf()

    fun constraint(constraint: Constraint) {
        constraints.add(constraint)
    }
}
