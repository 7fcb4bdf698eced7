// Stands in for the SDK candidate type that a MediaUtils subclass accepts or rejects.
package model

open class Candidate
