// Stand-in for the vivo game-union SDK: a payment's order; the code reads none of it.
package com.vivo.unionsdk.open;

public class OrderResultInfo {
}
