// Stand-in for kotlinx.coroutines' SupervisorJob implementation (a job whose children fail alone).
package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class SupervisingJob : CompletableJob by SupervisorJob()
