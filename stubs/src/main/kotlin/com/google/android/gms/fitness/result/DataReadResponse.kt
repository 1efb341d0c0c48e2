// Stand-in for Google Fit's DataReadResponse (com.google.android.gms.fitness.result): the buckets of an
// aggregate read.
package com.google.android.gms.fitness.result

import com.google.android.gms.fitness.data.Bucket

class DataReadResponse internal constructor(val buckets: List<Bucket>)
