/*
 * Sorts items in ascending order, with the constructor code deciding both what kind of item is
 * expected and which field is compared. Many codes share one ordering, such as chart entries by y
 * value, so several values give identical results. The code must match the element type of the
 * list being sorted. compare casts both arguments and throws ClassCastException on a mismatch. Two
 * branches route comparison through the Facebook SDK's instrument classes, one of them inside its
 * crash shield.
 */
package app.crypto.overview

import com.pellator.Pluang.ui.assets.gold.quataRel.model.ChooseGoldModel
import com.pellator.domain.model.assets.mutualFunds.FundPaymentMethod
import com.pellator.domain.model.assets.stock.SafeChartEntry
import com.pellator.domain.model.userBankAccount.Bank
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.github.mikephil.charting.data.BaseEntry
import com.github.mikephil.charting.data.Entry
import java.sql.Timestamp
import java.util.Comparator

/**
 * Orders chart entries, payment methods, banks and instrument reports; [type] selects the ordering.
 */
class SortComparator<T : Any>(val type: Int) : Comparator<T> {
	/**
	 * Codes outside 0 to 28 (negatives included) fall to the last branch, which expects
	 * ErrorReportData.
	 */
	override fun compare(o1: T, o2: T): Int {
		return when (type) {
			0 -> {
				o1 as Entry
				o2 as Entry
				// Widening x to Double keeps the same order as comparing the floats directly, as
				// code 21 does.
				o1.x.toDouble().compareTo(o2.x.toDouble())
			}

			1 -> {
				o1 as BaseEntry
				o2 as BaseEntry
				o1.y.toDouble().compareTo(o2.y.toDouble())
			}

			2 -> {
				o1 as BaseEntry
				o2 as BaseEntry
				// Compares the y floats directly, which orders the same as the branches that widen
				// y to Double.
				o1.y.compareTo(o2.y)
			}

			3 -> {
				o1 as BaseEntry
				o2 as BaseEntry
				o1.y.compareTo(o2.y)
			}

			4 -> {
				o1 as BaseEntry
				o2 as BaseEntry
				o1.y.toDouble().compareTo(o2.y.toDouble())
			}

			5 -> {
				o1 as BaseEntry
				o2 as BaseEntry
				o1.y.compareTo(o2.y)
			}

			6 -> {
				o1 as BaseEntry
				o2 as BaseEntry
				o1.y.compareTo(o2.y)
			}

			7 -> {
				o1 as ChooseGoldModel
				o2 as ChooseGoldModel
				// Ascending by weight, lightest option first.
				o1.weight.compareTo(o2.weight)
			}

			8 -> {
				o1 as FundPaymentMethod
				o2 as FundPaymentMethod
				// Subtracting indices gives ascending index order; for example, index 2 against
				// index 5 yields -3, so index 2 sorts first.
				o1.index - o2.index
			}

			9 -> {
				o1 as Entry
				o2 as Entry
				o1.x.toDouble().compareTo(o2.x.toDouble())
			}

			10 -> {
				o1 as BaseEntry
				o2 as BaseEntry
				o1.y.toDouble().compareTo(o2.y.toDouble())
			}

			11 -> {
				o1 as FundPaymentMethod
				o2 as FundPaymentMethod
				o1.index - o2.index
			}

			12 -> {
				o1 as FundPaymentMethod
				o2 as FundPaymentMethod
				o1.index - o2.index
			}

			13 -> {
				// Each entry's data must be a Timestamp, and entries are ordered by epoch
				// milliseconds, earliest first.
				o1 as SafeChartEntry
				o2 as SafeChartEntry
				((o1).data as Timestamp).getTime()
					.compareTo(((o2).data as Timestamp).getTime())
			}

			14 -> {
				o1 as BaseEntry
				o2 as BaseEntry
				o1.y.compareTo(o2.y)
			}

			15 -> {
				o1 as SafeChartEntry
				o2 as SafeChartEntry
				((o1).data as Timestamp).getTime()
					.compareTo(((o2).data as Timestamp).getTime())
			}

			16 -> {
				o1 as BaseEntry
				o2 as BaseEntry
				o1.y.compareTo(o2.y)
			}

			17 -> {
				o1 as BaseEntry
				o2 as BaseEntry
				o1.y.compareTo(o2.y)
			}

			18 -> {
				o1 as BaseEntry
				o2 as BaseEntry
				o1.y.compareTo(o2.y)
			}

			19 -> {
				o1 as BaseEntry
				o2 as BaseEntry
				o1.y.toDouble().compareTo(o2.y.toDouble())
			}

			20 -> {
				o1 as Bank
				o2 as Bank
				// Both names are asserted non-null, so a bank without a name throws
				// NullPointerException. Case is ignored, so "abc" and "ABC" compare equal.
				o1.name!!.compareTo(
					o2.name!!,
					true
				)
			}

			21 -> {
				o1 as Entry
				o2 as Entry
				o1.x.compareTo(o2.x)
			}

			22 -> {
				o1 as BaseEntry
				o2 as BaseEntry
				o1.y.compareTo(o2.y)
			}

			23 -> {
				o1 as BaseEntry
				o2 as BaseEntry
				o1.y.compareTo(o2.y)
			}

			24 -> {
				o1 as BaseEntry
				o2 as BaseEntry
				o1.y.compareTo(o2.y)
			}

			25 -> {
				o1 as Bank
				o2 as Bank
				// A null first name compares equal to anything. A null second name counts as "",
				// so for example "Abc" against null returns a positive value and sorts after it.
				val name = o1.name
				if (name != null) {
					name.compareTo(
						o2.name ?: "",
						true
					)
				} else {
					0
				}
			}

			26 -> {
				o1 as Bank
				o2 as Bank
				val name = o1.name
				if (name != null) {
					name.compareTo(
						o2.name ?: "",
						true
					)
				} else {
					0
				}
			}

			27 -> {
				o1 as InstrumentData
				o2 as InstrumentData
				// Guarded by the SDK's crash shield: a crashing handler compares as equal
				if (CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
					0
				} else {
					try {
						o1.compareTo(o2)
					} catch (e: Throwable) {
						// A throwable from compareTo is reported against the ANRHandler class and
						// the pair counts as equal, so the sort continues.
						CrashShieldHandler.handleThrowable(e, ANRHandler::class.java)
						0
					}
				}
			}

			28 -> {
				o1 as InstrumentData
				o2 as InstrumentData
				// Same ordering as code 27 but unguarded, so any exception from compareTo reaches
				// the caller of the sort.
				o1.compareTo(o2)
			}

			else -> {
				o1 as ErrorReportData
				o2 as ErrorReportData
				o1.compareTo(o2)
			}
		}
	}
}
